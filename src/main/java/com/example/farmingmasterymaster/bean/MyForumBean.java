package com.example.farmingmasterymaster.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of RequestApi.getMyForumList.
 */
public class MyForumBean {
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
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and any change
     * to the fields alters it.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String sum;
        private String pics;
        private String addtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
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
         * 1 has a picture, 2 is text only.
         */
        public int getItemType() {
            // Null or "" gives 2, and any other text gives 1. Like its twin in MyCollectionBean,
            // this is a plain method and not a MultiItemEntity override.
            return pics != null && !pics.isEmpty() ? 1 : 2;
        }
    }
}
