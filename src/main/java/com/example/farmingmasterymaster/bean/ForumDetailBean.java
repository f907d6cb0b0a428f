/*
 * Holds the detail of one forum post in read-only fields. With no setters, values arrive only by
 * reflection, and a field missing from the input stays 0 or null.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getForumDetail.
 */
public class ForumDetailBean {
    private int uid;
    private String name;
    private String pic;
    private String title;
    private String content;
    private int type;
    /**
     * Pictures come both as this list and as the single string pics1, and this class does not keep
     * the two in step.
     */
    private List<String> pics;
    private String pics1;
    private String addtime;
    private int look;
    /**
     * zan is a String while the is_ flags below are ints, so callers must compare it as text or
     * parse it first.
     */
    private String zan;
    private int is_zan;
    private int is_sou;
    private int is_look;

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getPics1() {
        return pics1;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getLook() {
        return look;
    }

    public String getZan() {
        return zan;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public int getIs_sou() {
        return is_sou;
    }

    public int getIs_look() {
        return is_look;
    }
}
