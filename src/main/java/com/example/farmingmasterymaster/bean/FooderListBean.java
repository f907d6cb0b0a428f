/*
 * Holds one fodder from the list. id and name are read-only, price, weight and water are settable
 * Strings, and selected starts false.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getFooderList.
 */
public class FooderListBean {
    private int id;
    private String name;
    private String price;
    private String weight;
    private String water;
    /**
     * FooderBean has no selected field and holds id as a String, so copying a row into one drops
     * this flag and needs the int id converted.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
