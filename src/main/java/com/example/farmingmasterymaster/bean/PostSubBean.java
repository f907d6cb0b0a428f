package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getOfferComment. Second part (subjoin) of RequestApi.forumComment,
 * RequestApi.postForum.
 */
public class PostSubBean {
    private String jf;
    private int type;

    public String getJf() {
        return jf;
    }

    public int getType() {
        return type;
    }
}
