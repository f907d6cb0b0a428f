/*
 * Holds sign-in state as read-only fields: an int type, day, the five strings qjf, wjf, fjf, hjf
 * and whjf, and the four ints ftype, htype, whtype and fwsum.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getSignInfo.
 */
public class SignInfoBean {
    private int type;
    private String day;
    /**
     * The five jf values are strings, so adding or comparing them needs parsing first.
     */
    private String qjf;
    private String wjf;
    private String fjf;
    private String hjf;
    private String whjf;
    /**
     * ftype, htype and whtype share prefixes with fjf, hjf and whjf; qjf and wjf have no int field
     * beside them.
     */
    private int ftype;
    private int htype;
    private int whtype;
    private int fwsum;

    public int getType() {
        return type;
    }

    public String getDay() {
        return day;
    }

    public String getQjf() {
        return qjf;
    }

    public String getWjf() {
        return wjf;
    }

    public String getFjf() {
        return fjf;
    }

    public String getHjf() {
        return hjf;
    }

    public String getWhjf() {
        return whjf;
    }

    public int getFtype() {
        return ftype;
    }

    public int getHtype() {
        return htype;
    }

    public int getWhtype() {
        return whtype;
    }

    public int getFwsum() {
        return fwsum;
    }
}
