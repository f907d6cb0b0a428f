/*
 * Holds invite details as read-only strings that arrive only by reflection; absent values stay
 * null.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.postInviteFriendInfo.
 */
public class InviteFriendBean {
    private String yqm;
    private String ypic;
    private String url;
    private String content;
    private String yu;
    /**
     * money1, money2 and money3 are strings, not numbers, so any arithmetic needs parsing first
     * and fails on non-numeric text.
     */
    private String money1;
    private String money2;
    private String money3;

    public String getYqm() {
        return yqm;
    }

    public String getYpic() {
        return ypic;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getYu() {
        return yu;
    }

    public String getMoney1() {
        return money1;
    }

    public String getMoney2() {
        return money2;
    }

    public String getMoney3() {
        return money3;
    }
}
