/*
 * Holds two page counters and a list of DataBean rows, all with getters only. The counters read 0
 * and the list null when never set.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getArchivesManagerList.
 */
public class ArchivesManagerBean {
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
     * One row of data: the ints id, types and day, and the Strings sum and addtime, which stay
     * unparsed text.
     */
    public static class DataBean {
        private int id;
        private int types;
        private int day;
        private String sum;
        private String addtime;

        public int getId() {
            return id;
        }

        public int getTypes() {
            return types;
        }

        public int getDay() {
            return day;
        }

        public String getSum() {
            return sum;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
