/*
 * Holds one chosen fodder with every field settable, so it is filled field by field rather than
 * read-only. Numbers such as price, weight, water and per are Strings, so any sum needs parsing
 * first.
 */
package com.example.farmingmasterymaster.bean;

/**
 * A fodder chosen for a recipe analysis. ousSideKey and inSideKey are the keys it has in the
 * choice map.
 */
public class FooderBean {
    private String id;
    private String name;
    private String price;
    private String weight;
    private String water;
    private String per;
    /**
     * The outer key is a String and the inner key an Integer, so code that looks this fodder up
     * must use the matching type at each level.
     */
    private String ousSideKey;
    /**
     * inSideKey is a boxed Integer that starts null. Unboxing it to int before setInSideKey has
     * run throws NullPointerException.
     */
    private Integer inSideKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPer() {
        return per;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public String getOusSideKey() {
        return ousSideKey;
    }

    public void setOusSideKey(String ousSideKey) {
        this.ousSideKey = ousSideKey;
    }

    public Integer getInSideKey() {
        return inSideKey;
    }

    public void setInSideKey(Integer inSideKey) {
        this.inSideKey = inSideKey;
    }
}
