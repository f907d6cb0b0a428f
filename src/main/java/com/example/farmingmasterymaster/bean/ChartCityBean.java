package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getChartCity: the same shape as the chart of RequestApi.getChartData.
 */
public class ChartCityBean extends ChartBean {
}
