package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getInviteFriendNotice.
 */
public class InviteFriendNoticeBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
