package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getSleepShitDesc.
 */
public class SleepShitDescBean {
    private String text;

    public String getText() {
        return text;
    }
}
