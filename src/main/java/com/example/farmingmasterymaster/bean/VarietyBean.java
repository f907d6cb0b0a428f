package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Items of the data list of RequestApi.getSupplyAndAskTypes, RequestApi.getSupplyVariety.
 */
public class VarietyBean {
    private String name;
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The pickers show an option as its toString().
     */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The pickers show an option as its toString().
         */
        @Override
        public String toString() {
            return name == null ? "" : name;
        }
    }
}
