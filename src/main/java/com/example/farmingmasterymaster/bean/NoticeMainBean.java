/*
 * Read-only holder of a list of notice entries, each an id and a title, with no page numbers,
 * unlike the paged beans.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMainNotice.
 */
public class NoticeMainBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
