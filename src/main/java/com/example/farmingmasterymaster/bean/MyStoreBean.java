package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMyStoreList.
 */
public class MyStoreBean {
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
        /**
         * jf is kept as a String, so any arithmetic on it needs parsing first, and it is null when
         * not set.
         */
        private String jf;
        private String addtime;

        public int getType() {
            return type;
        }

        public String getJf() {
            return jf;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
