/*
 * Holds one page of recharge records: a PageBean with the page number and total, and a list of
 * DataBean entries, each with an int type, a price string and an addtime string.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getWalletRechargeRecords.
 */
public class RechargeRecordBean {
    private PageBean page;
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * page and total stay 0 when never set, so a caller must not read 0 as a real page count.
     */
    public static class PageBean {
        private int page;
        private int total;

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class DataBean {
        private int type;
        /**
         * The price is kept as text, so any arithmetic needs the caller to parse it first.
         */
        private String price;
        private String addtime;

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
