/*
 * Holds an id and an mb value, both with getters only, and a selected flag. The flag starts false
 * and is the only field that can be set.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getFeedTarget.
 */
public class AnalysisFeedTargetBean {
    private int id;
    private String mb;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getMb() {
        return mb;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
