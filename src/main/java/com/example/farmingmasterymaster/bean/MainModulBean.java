package com.example.farmingmasterymaster.bean;

/**
 * A shortcut on the home page: its icon resource and its name.
 */
public class MainModulBean {
    private int resource;
    private String name;

    public MainModulBean(int resource, String name) {
        this.resource = resource;
        this.name = name;
    }

    public int getResource() {
        return resource;
    }

    public String getName() {
        return name;
    }
}
