/*
 * Read-only holder of one page of wallet history rows, each with a type code, a text, a price and
 * a time, plus the current and last page numbers.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getCashHistory.
 */
public class MyWalletBean1 {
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
        private int type;
        private String str;
        /**
         * Price and time stay as the reply's strings; no number or date is parsed here.
         */
        private String price;
        private String addtime;

        public int getType() {
            return type;
        }

        public String getStr() {
            return str;
        }

        public String getPrice() {
            return price;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
