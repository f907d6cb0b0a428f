/*
 * Holds top-level values and a list of SlBean rows, all with getters only. The int fields types,
 * sex and mid read 0 when never set. Number-like values such as kg, price, money and day are
 * Strings, so they must be parsed before any arithmetic, and each reads null when absent.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getAnalsysiParams.
 */
public class AnalysisParamsBean {
    private int types;
    private String kind;
    private String kinds;
    private int sex;
    private int mid;
    private String mb;
    private String sum;
    private String sums;
    private String ckg;
    private String dkg;
    private String jkg;
    private String kg;
    /**
     * A String here, while ArchivesManagerBean.DataBean keeps its day as an int.
     */
    private String day;
    private String price;
    private String money;
    private String feed;
    private String tdn;
    private String water;
    private String sign;
    private String sheng;
    private String city;
    private String qu;
    /**
     * Null, not an empty list, when never set, so check it before iterating.
     */
    private List<SlBean> sl;

    public int getTypes() {
        return types;
    }

    public String getKind() {
        return kind;
    }

    public String getKinds() {
        return kinds;
    }

    public int getSex() {
        return sex;
    }

    public int getMid() {
        return mid;
    }

    public String getMb() {
        return mb;
    }

    public String getSum() {
        return sum;
    }

    public String getSums() {
        return sums;
    }

    public String getCkg() {
        return ckg;
    }

    public String getDkg() {
        return dkg;
    }

    public String getJkg() {
        return jkg;
    }

    public String getKg() {
        return kg;
    }

    public String getDay() {
        return day;
    }

    public String getPrice() {
        return price;
    }

    public String getMoney() {
        return money;
    }

    public String getFeed() {
        return feed;
    }

    public String getTdn() {
        return tdn;
    }

    public String getWater() {
        return water;
    }

    public String getSign() {
        return sign;
    }

    public String getSheng() {
        return sheng;
    }

    public String getCity() {
        return city;
    }

    public String getQu() {
        return qu;
    }

    public List<SlBean> getSl() {
        return sl;
    }

    /**
     * One row of sl; all five of its values are Strings with getters only.
     */
    public static class SlBean {
        private String fid;
        private String keed;
        private String kg;
        private String money;
        private String water;

        public String getFid() {
            return fid;
        }

        public String getKeed() {
            return keed;
        }

        public String getKg() {
            return kg;
        }

        public String getMoney() {
            return money;
        }

        public String getWater() {
            return water;
        }
    }
}
