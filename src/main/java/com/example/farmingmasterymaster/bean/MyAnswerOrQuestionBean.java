/*
 * Holds one page of answer or question entries: paging counters and DataBean rows. Each row has
 * poster, title, type, price, status, sum, three location strings and an optional nested PingBean.
 * All fields are read-only and arrive only by reflection, so absent ints read 0 and absent strings
 * and objects read null.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getMyAnswerOrQuestionList.
 */
public class MyAnswerOrQuestionBean {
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
        private int uid;
        private String name;
        private String pic;
        private String title;
        /**
         * type is a String while price, status and sum are ints, so comparisons against type work
         * on text.
         */
        private String type;
        private int price;
        private int status;
        private int sum;
        /**
         * ping stays null when absent, so getPing can return null, and its title and cure can be
         * read only after a null check.
         */
        private PingBean ping;
        /**
         * sheng, city and qu are kept as three separate strings, and this class does not join them
         * into one place text.
         */
        private String sheng;
        private String city;
        private String qu;
        private String addtime;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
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

        public PingBean getPing() {
            return ping;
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

        public String getAddtime() {
            return addtime;
        }

        public static class PingBean {
            private String title;
            private String cure;

            public String getTitle() {
                return title;
            }

            public String getCure() {
                return cure;
            }
        }
    }
}
