package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getChartCity.
 */
public class ChartCityBean {
    private int add1;
    private int add2;
    private double avgs;
    private double qavgs;
    private List<DataBean> data;

    public int getAdd1() {
        return add1;
    }

    public int getAdd2() {
        return add2;
    }

    public double getAvgs() {
        return avgs;
    }

    public double getQavgs() {
        return qavgs;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String year;
            private float value;

            public String getYear() {
                return year;
            }

            public float getValue() {
                return value;
            }
        }
    }
}
