/*
 * Holds one uploaded image entry. Unlike most beans here, every field (id, url and type) has a
 * setter, so callers can build or edit entries themselves. type is an int that defaults to 0.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.updateImage.
 */
public class UpdateImageBean {
    private String id;
    private String url;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
