/*
 * Holds one page of price posts: paging counters plus read-only DataBean rows of id, uname, pic,
 * title, reply and addtime.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getNewsMainNewsPrice.
 */
public class MainNewsPriceBean {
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
        private String pic;
        private String title;
        /**
         * reply is a String, so a count shown from it is text and needs parsing before any
         * arithmetic; a missing value stays null.
         */
        private String reply;
        private String addtime;

        public int getId() {
            return id;
        }

        public String getUname() {
            return uname;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getReply() {
            return reply;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
