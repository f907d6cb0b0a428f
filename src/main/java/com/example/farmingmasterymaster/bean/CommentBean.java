/*
 * Holds one page of comments: paging ints and a list of DataBean rows that carry only name, pic,
 * title and addtime.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getSupplyCommentList.
 */
public class CommentBean {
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
     * Rows carry no id, unlike CircleCommentBean.DataBean, so a row can only be told apart by its
     * field values.
     */
    public static class DataBean {
        private String name;
        private String pic;
        private String title;
        private String addtime;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
