package com.example.farmingmasterymaster.bean;

/**
 * A local picture (type 1) or video (type 2) waiting to be uploaded.
 */
public class UpdateResourceBean {
    private String path;
    private int type;

    public UpdateResourceBean(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
