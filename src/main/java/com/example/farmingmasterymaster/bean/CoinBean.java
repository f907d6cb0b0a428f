/*
 * Holds a total num as a String, a PageBean with paging, and a list of read-only records, each
 * with type, cow and addtime.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getCoin.
 */
public class CoinBean {
    private String num;
    private PageBean page;
    private List<DataBean> data;

    public String getNum() {
        return num;
    }

    public PageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class PageBean {
        /**
         * last_page is a String inside a nested PageBean, so a numeric page check must parse it
         * first, and page itself may be null when the reply leaves it out.
         */
        private String last_page;

        public String getLast_page() {
            return last_page;
        }
    }

    public static class DataBean {
        private int type;
        private String cow;
        private String addtime;

        public int getType() {
            return type;
        }

        public String getCow() {
            return cow;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
