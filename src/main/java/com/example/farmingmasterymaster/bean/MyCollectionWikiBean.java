/*
 * Read-only holder of one page of entries, each an sid and a title, with the current page number
 * and a total count.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMyCollectionListWiki.
 */
public class MyCollectionWikiBean {
    private int current_page;
    /**
     * There is no last-page field; total is the only size the reply gives.
     */
    private int total;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int sid;
        private String title;

        public int getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }
    }
}
