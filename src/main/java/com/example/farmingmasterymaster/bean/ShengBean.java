package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getAddOfferProvinces.
 */
public class ShengBean {
    private String name;
    private String shortX;

    public String getName() {
        return name;
    }

    public String getShortX() {
        return shortX;
    }
}
