/*
 * Read-only holder of six separate notice texts, one string per field, kept as the reply gives
 * them.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getAddPriceLimitNotice, RequestApi.getPostNewOfferNotice.
 */
public class NoticeBean {
    /**
     * Each text is null when the reply omits it, since no field has an initial value.
     */
    private String beef_text;
    private String calf_text;
    private String mutton_text;
    private String lamps_text;
    private String fodder_text;
    private String fodders_text;

    public String getBeef_text() {
        return beef_text;
    }

    public String getCalf_text() {
        return calf_text;
    }

    public String getMutton_text() {
        return mutton_text;
    }

    public String getLamps_text() {
        return lamps_text;
    }

    public String getFodder_text() {
        return fodder_text;
    }

    public String getFodders_text() {
        return fodders_text;
    }
}
