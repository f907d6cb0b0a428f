package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMainOffer.
 */
public class NewestOfferBean {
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
        private int type;
        private int status;
        /**
         * price is text and may be null, while prices below is a double that reads 0.0 when not
         * set. They are separate fields, and nothing here keeps them in step.
         */
        private String price;
        private double prices;
        private String sheng;
        private String city;
        private String qu;
        private int is_guan;
        private String addtime;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public double getPrices() {
            return prices;
        }

        public String getSheng() {
            return sheng;
        }

        public String getCity() {
            return city;
        }

        public String getQu() {
            return qu;
        }

        public int getIs_guan() {
            return is_guan;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
