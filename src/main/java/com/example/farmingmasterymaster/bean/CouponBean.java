/*
 * Holds one coupon. money, price and the start and end times are all Strings, so any arithmetic or
 * date check needs parsing first.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.checkCouponForGet.
 */
public class CouponBean {
    private int id;
    private String money;
    private String price;
    private String starttime;
    private String endtime;

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getPrice() {
        return price;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
