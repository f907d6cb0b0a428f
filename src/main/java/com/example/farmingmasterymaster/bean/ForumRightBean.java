/*
 * Holds one forum row with poster, time, reply count, position and image list. It picks its layout
 * for a multi-type adapter from whether images exist.
 */
package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Items of the data list of RequestApi.getForumList.
 */
public class ForumRightBean implements MultiItemEntity {
    private String avaral;
    private String name;
    private String time;
    private String replyNum;
    private String position;
    private List<String> images;

    public String getAvaral() {
        return avaral;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getPosition() {
        return position;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * 1 is text only, 2 has pictures.
     */
    @Override
    public int getItemType() {
        // Null or empty images both give 1, and a list with one url gives 2. There is no type 0
        // here, unlike ForumBean.DataBean.
        return images != null && !images.isEmpty() ? 2 : 1;
    }
}
