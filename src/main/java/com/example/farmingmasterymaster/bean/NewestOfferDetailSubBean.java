/*
 * Read-only holder of a name, a count and three more strings, plus three ints, read beside the
 * offer detail.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Second part (subjoin) of RequestApi.getMainOfferDetail.
 */
public class NewestOfferDetailSubBean {
    private String name;
    private int zan;
    /**
     * Kept as an int, not a boolean; this class does not say which value means yes.
     */
    private int is_zan;
    private int is_guan;
    private String counts;
    private String ju;
    private String cai;

    public String getName() {
        return name;
    }

    public int getZan() {
        return zan;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public int getIs_guan() {
        return is_guan;
    }

    public String getCounts() {
        return counts;
    }

    public String getJu() {
        return ju;
    }

    public String getCai() {
        return cai;
    }
}
