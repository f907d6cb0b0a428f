/*
 * Holds three read-only Strings, rname, rpic and rtitle. Each one reads null if the reply omits
 * it.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getAnalysisExportInfo.
 */
public class ExportInfoBean {
    private String rname;
    private String rpic;
    private String rtitle;

    public String getRname() {
        return rname;
    }

    public String getRpic() {
        return rpic;
    }

    public String getRtitle() {
        return rtitle;
    }
}
