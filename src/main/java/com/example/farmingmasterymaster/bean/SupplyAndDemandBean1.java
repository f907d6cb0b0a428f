/*
 * Holds one page of the user's own supply entries. It has the same paging pair as
 * SupplyAndDemandBean, but its rows have a different shape: f1 instead of f2, a word string, and
 * no uname, uimg or num.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMySupplyList.
 */
public class SupplyAndDemandBean1 {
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
         * f1 is an int here, while SupplyAndDemandDetailBean keeps f1 as a String.
         */
        private int f1;
        private String price;
        private String sum;
        private String word;
        /**
         * pics is one string, not a list.
         */
        private String pics;
        private String addtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getF1() {
            return f1;
        }

        public String getPrice() {
            return price;
        }

        public String getSum() {
            return sum;
        }

        public String getWord() {
            return word;
        }

        public String getPics() {
            return pics;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
