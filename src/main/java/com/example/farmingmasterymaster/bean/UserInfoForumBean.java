/*
 * Holds one page of a user's forum posts: current_page, last_page and DataBean rows. Each row
 * implements the adapter library's MultiItemEntity, so a multi-type list adapter asks it for a
 * view type through getItemType. That view type depends on pics alone, not on the type field.
 */
package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of RequestApi.getUserInfoForum.
 */
public class UserInfoForumBean {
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

    /**
     * Rows carry the int flags top, hot and elite alongside type, and getItemType ignores all of
     * them.
     */
    public static class DataBean implements MultiItemEntity {
        private int id;
        private String name;
        private String pic;
        private String title;
        private int type;
        private int top;
        private int hot;
        private int elite;
        private String sum;
        private String pics;
        private String addtime;

        public int getId() {
            return id;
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

        public int getTop() {
            return top;
        }

        public int getHot() {
            return hot;
        }

        public int getElite() {
            return elite;
        }

        public String getSum() {
            return sum;
        }

        public String getPics() {
            return pics;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * 0 is text only, 1 has a picture.
         */
        @Override
        public int getItemType() {
            // A null or empty pics gives 0 and any other string gives 1; for example, "" yields 0
            // and "x" yields 1. A string of only spaces is not empty, so it counts as having a
            // picture.
            return pics != null && !pics.isEmpty() ? 1 : 0;
        }
    }
}
