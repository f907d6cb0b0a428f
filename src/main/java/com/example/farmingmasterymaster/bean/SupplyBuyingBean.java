/*
 * Holds one page of buying entries: current_page, last_page and DataBean rows. Each row has an int
 * id, the strings title, f2, f3 and address, a pics list and addtime. All fields have getters
 * only.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getSupplyBuyingList.
 */
public class SupplyBuyingBean {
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
         * f2 and f3 are both strings here, while SupplyAndDemandBean keeps f2 as an int.
         */
        private String f2;
        private String f3;
        private String address;
        /**
         * pics is a List here, unlike the single string in SupplyAndDemandBean, and it may be
         * null.
         */
        private List<String> pics;
        private String addtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getF2() {
            return f2;
        }

        public String getF3() {
            return f3;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
