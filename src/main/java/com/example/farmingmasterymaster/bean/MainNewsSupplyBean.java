/*
 * Holds one page of supply posts with paging counters and read-only DataBean rows. With no
 * setters, values come only by reflection, and missing ones stay null or 0.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getPostSupply.
 */
public class MainNewsSupplyBean {
    private int current_page;
    private int last_page;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String uname;
        private String uimg;
        private String title;
        private String f3;
        /**
         * num is text, so a numeric read needs parsing and fails on an empty or null value.
         */
        private String num;
        /**
         * pics is a single String here, not a list; this class does not split it into several
         * images.
         */
        private String pics;
        private String addtime;

        public int getId() {
            return id;
        }

        public String getUname() {
            return uname;
        }

        public String getUimg() {
            return uimg;
        }

        public String getTitle() {
            return title;
        }

        public String getF3() {
            return f3;
        }

        public String getNum() {
            return num;
        }

        public String getPics() {
            return pics;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
