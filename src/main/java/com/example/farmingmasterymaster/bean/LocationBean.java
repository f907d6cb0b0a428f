/*
 * Holds one place entry as read-only int and String fields. A missing int comes back as 0, which
 * callers cannot tell apart from a real 0.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getCityInfo, RequestApi.getCountyInfo,
 * RequestApi.getProvinceInfo.
 */
public class LocationBean {
    private int id;
    private int pid;
    private String name;
    private int grade;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getGrade() {
        return grade;
    }
}
