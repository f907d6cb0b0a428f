/*
 * Holds three read-only String values. Any value the reply leaves out stays null, so callers check
 * it before showing it.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getBindAccountInfo.
 */
public class BindAccountInfoBean {
    private String zfb;
    private String zfbname;
    private String wx;

    public String getZfb() {
        return zfb;
    }

    public String getZfbname() {
        return zfbname;
    }

    public String getWx() {
        return wx;
    }
}
