/*
 * Holds one question's detail as plain fields, a list of picture strings and a list of id and
 * title pairs. Every field starts at Java's default (0 or null), and only getters read them. Only
 * zan, is_zan, is_sou and is_focus have setters, so code holding this object can change those four
 * after it is loaded without another request.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getQADetail.
 */
public class QAIllnessEventDetailBean {
    private int uid;
    private String uname;
    private String upic;
    private String title;
    private String type;
    private String drug;
    private int sum;
    private int price;
    private int status;
    private String num;
    private String path;
    /**
     * May stay null if it was never set, so callers that iterate it must check for null first.
     */
    private List<String> pics;
    private String addtime;
    private String sheng;
    private String city;
    private String qu;
    private int zan;
    private int is_zan;
    private int is_sou;
    private int is_focus;
    private List<ListBean> list;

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

    public String getType() {
        return type;
    }

    public String getDrug() {
        return drug;
    }

    public int getSum() {
        return sum;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getNum() {
        return num;
    }

    public String getPath() {
        return path;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getSheng() {
        return sheng;
    }

    public String getCity() {
        return city;
    }

    public String getQu() {
        return qu;
    }

    public int getZan() {
        return zan;
    }

    /**
     * Overwrites the stored value with no bounds check. Nothing keeps zan in step with is_zan, so
     * a caller that toggles one must update the other itself.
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

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Entry of list: its id is kept as a String, unlike the int uid of the outer bean, and it has
     * a title.
     */
    public static class ListBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
