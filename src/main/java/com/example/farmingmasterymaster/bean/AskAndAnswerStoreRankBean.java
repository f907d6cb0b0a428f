/*
 * Holds one ranking entry as three read-only values: name and pic as Strings and jf as an int.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getStoreRankOfMainPage.
 */
public class AskAndAnswerStoreRankBean {
    private String name;
    private String pic;
    private int jf;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getJf() {
        return jf;
    }
}
