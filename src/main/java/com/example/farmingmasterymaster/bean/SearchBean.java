/*
 * Holds one selectable entry. The id and name have only getters; the selected flag starts false
 * and is the only field that code can change.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getDiseaseTypes, RequestApi.getSearchHistoryData.
 */
public class SearchBean {
    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
