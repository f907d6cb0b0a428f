/*
 * Holds one page of post comments: paging ints and a list of DataBean rows whose fields are all
 * read-only.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getCircleCommentList.
 */
public class CircleCommentBean {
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
     * Rows carry no uid, unlike CircleBean.DataBean, so only id identifies a comment here.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String pic;
        private String title;
        /**
         * This field is named types, not type as in the other beans, so code reading it must call
         * getTypes.
         */
        private int types;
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

        public int getTypes() {
            return types;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
