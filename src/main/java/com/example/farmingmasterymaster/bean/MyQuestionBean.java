package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMyQuestionList.
 */
public class MyQuestionBean {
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
        private String title;
        /**
         * type is text in this row, not an int as in most rows of these beans.
         */
        private String type;
        private int price;
        private int status;
        private int sum;
        private String addtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public int getSum() {
            return sum;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
