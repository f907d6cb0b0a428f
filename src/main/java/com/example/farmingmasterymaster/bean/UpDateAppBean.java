/*
 * Holds the update reply as three read-only fields: lv and url as strings, and tan as an int that
 * stays 0 if unset.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getAppUpdateUrl.
 */
public class UpDateAppBean {
    private String lv;
    private int tan;
    private String url;

    public String getLv() {
        return lv;
    }

    public int getTan() {
        return tan;
    }

    public String getUrl() {
        return url;
    }
}
