/*
 * Holds the detail of one post as flat values plus a list of picture strings. zan, is_sou and
 * is_look are the only fields with setters, so those three can be changed in place while the rest
 * keep their parsed values.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getCircleDetail.
 */
public class CircleDetailBean {
    private int uid;
    private String uname;
    private String upic;
    private String title;
    private int type;
    private List<String> pics;
    private String addtime;
    /**
     * zan and fen are ints here, while CircleBean.DataBean holds them as Strings, so no parsing is
     * needed to change the count.
     */
    private int zan;
    private int fen;
    private int is_zan;
    private int is_sou;
    private int is_look;

    public int getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUpic() {
        return upic;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getFen() {
        return fen;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public int getIs_sou() {
        return is_sou;
    }

    public void setIs_sou(int is_sou) {
        this.is_sou = is_sou;
    }

    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }
}
