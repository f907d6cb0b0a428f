/*
 * Holds one service contact as four read-only strings, name, pic, wx and tx, each null until
 * filled.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getServiceListInfo.
 */
public class ServiceBean {
    private String name;
    private String pic;
    private String wx;
    private String tx;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getWx() {
        return wx;
    }

    public String getTx() {
        return tx;
    }
}
