/*
 * Read-only holder of one offer: a user id, a name, a price, a trend code, an address and a time,
 * all strings but the trend.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getMainOfferDetail.
 */
public class NewestOfferDetailBean {
    private String uid;
    private String yname;
    private String price;
    /**
     * The only int here; this class gives its values no meaning.
     */
    private int trend;
    private String address;
    private String addtime;

    public String getUid() {
        return uid;
    }

    public String getYname() {
        return yname;
    }

    public String getPrice() {
        return price;
    }

    public int getTrend() {
        return trend;
    }

    public String getAddress() {
        return address;
    }

    public String getAddtime() {
        return addtime;
    }
}
