package com.example.farmingmasterymaster.bean;

/**
 * A share target of the share dialogs: its icon resource, its name and its type code.
 */
public class ShareBean {
    private int resource;
    private String name;
    private int type;

    public ShareBean(int resource, String name, int type) {
        this.resource = resource;
        this.name = name;
        this.type = type;
    }

    public int getResource() {
        return resource;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
