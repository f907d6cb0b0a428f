package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getForumOfferDetail.
 */
public class OfferDetailBean {
    private int uid;
    private String uname;
    private String pic;
    private String title;
    private String content;
    private int type;
    private String addtime;
    private int look;
    private int zan;
    private int is_zan;
    private int is_sou;
    private int is_look;
    /**
     * The eight values from ybeef to pulp are Strings, so each may be null and needs parsing
     * before it can be used as a number.
     */
    private String ybeef;
    private String pbeef;
    private String calf;
    private String ymutton;
    private String pmutton;
    private String lambs;
    private String maize;
    private String pulp;
    /**
     * Stays null unless set; each ListBean holds just an int id and a title.
     */
    private List<ListBean> list;

    public int getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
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

    public String getAddtime() {
        return addtime;
    }

    public int getLook() {
        return look;
    }

    public int getZan() {
        return zan;
    }

    /**
     * Sets the value directly without touching is_zan, so a caller changing one must keep the
     * other in step itself.
     */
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

    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    public String getYbeef() {
        return ybeef;
    }

    public String getPbeef() {
        return pbeef;
    }

    public String getCalf() {
        return calf;
    }

    public String getYmutton() {
        return ymutton;
    }

    public String getPmutton() {
        return pmutton;
    }

    public String getLambs() {
        return lambs;
    }

    public String getMaize() {
        return maize;
    }

    public String getPulp() {
        return pulp;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
