/*
 * Holds four String values, each with a getter and no setter; a value that was never set reads as
 * null.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getAnalysisExportInfoDetail.
 */
public class AnalysisExportInfoDetailBean {
    private String rname;
    private String rpic;
    private String rtitle;
    private String rxq;

    public String getRname() {
        return rname;
    }

    public String getRpic() {
        return rpic;
    }

    public String getRtitle() {
        return rtitle;
    }

    public String getRxq() {
        return rxq;
    }
}
