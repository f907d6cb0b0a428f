/*
 * Holds a verification record as read-only fields: two ints, type and is_real, and ten strings. No
 * setter exists, so the values seen are the ones the object was filled with, or 0 and null by
 * default.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getRealNameVertifyInfo.
 */
public class RealNameVertifyInfoBean {
    private int type;
    private int is_real;
    private String name;
    private String phone;
    private String card;
    /**
     * A separate field from card; neither is derived from the other here.
     */
    private String cards;
    private String car;
    private String qname;
    private String address;
    private String permit;
    /**
     * Kept apart from permit; either one may be null on its own.
     */
    private String permit2;
    private String bhy;

    public int getType() {
        return type;
    }

    public int getIs_real() {
        return is_real;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCard() {
        return card;
    }

    public String getCards() {
        return cards;
    }

    public String getCar() {
        return car;
    }

    public String getQname() {
        return qname;
    }

    public String getAddress() {
        return address;
    }

    public String getPermit() {
        return permit;
    }

    public String getPermit2() {
        return permit2;
    }

    public String getBhy() {
        return bhy;
    }
}
