package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getNewsDetail.
 */
public class NewsDetailBean {
    private String title;
    private String tag;
    /**
     * file is one String rather than a list, unlike the image lists of other beans.
     */
    private String file;
    private String content;
    private String addtime;
    private String num;
    private int zan;
    private int is_zan;
    private int is_sou;

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getFile() {
        return file;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getNum() {
        return num;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public int getIs_sou() {
        return is_sou;
    }

    public void setIs_sou(int is_sou) {
        this.is_sou = is_sou;
    }
}
