package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMessageNoticeList.
 */
public class NoticeMessageBean {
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
        private int pid;
        private int type;
        /**
         * on is a plain int, not a boolean, so any value other than 0 or 1 is kept as it is.
         */
        private int on;
        private String title;
        private String addtime;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public int getType() {
            return type;
        }

        public int getOn() {
            return on;
        }

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
