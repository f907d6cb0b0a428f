/*
 * Holds one ranking row: a numeric uid, name, pic and an int cow count. None of these has a
 * setter, so they keep the values the object was filled with, or 0 and null.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getAskAndAnswerRankList.
 */
public class RankBean {
    private int uid;
    private String name;
    private String pic;
    private int cow;

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getCow() {
        return cow;
    }
}
