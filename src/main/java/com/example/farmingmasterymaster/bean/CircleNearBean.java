/*
 * Holds one page of nearby posts: paging ints and a list of DataBean rows. The rows use the same
 * field names as CircleBean.DataBean but are a distinct type that does not implement
 * MultiItemEntity. They therefore offer no getItemType and cannot go into a multi-type adapter
 * that needs one.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getCircleListOfNear.
 */
public class CircleNearBean {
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
        private String id;
        /**
         * uid and fen are ints here but Strings in CircleBean.DataBean, while id and zan stay
         * Strings in both.
         */
        private int uid;
        private String name;
        private String pic;
        private String title;
        private int type;
        private List<String> pics;
        private String addtime;
        private String zan;
        private int fen;
        private int is_zan;
        private String is_look;

        public String getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getZan() {
            return zan;
        }

        /**
         * Only zan, is_zan and is_look have setters. The other fields keep their parsed values.
         */
        public void setZan(String zan) {
            this.zan = zan;
        }

        public int getFen() {
            return fen;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public String getIs_look() {
            return is_look;
        }

        public void setIs_look(String is_look) {
            this.is_look = is_look;
        }
    }
}
