/*
 * Holds the detail of one question as flat values plus a list of picture strings. No field is
 * written anywhere in this class, so every value is whatever reply parsing set.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getAskAndAnswerDetail.
 */
public class AskAndAnswerDetailBean {
    private String title;
    private String type;
    private String cure;
    private String d;
    private String drug;
    private String sum;
    private int price;
    private int status;
    /**
     * is_my is a String here but an int in AskAndAnswerDetailSubBean.DataBean, so it must be
     * compared with equals rather than ==.
     */
    private String is_my;
    private String uname;
    private String upic;
    private String addtime;
    private String sheng;
    private String city;
    private String qu;
    /**
     * pics may be null when the reply leaves it out, so callers check it before looping.
     */
    private List<String> pics;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCure() {
        return cure;
    }

    public String getD() {
        return d;
    }

    public String getDrug() {
        return drug;
    }

    public String getSum() {
        return sum;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getIs_my() {
        return is_my;
    }

    public String getUname() {
        return uname;
    }

    public String getUpic() {
        return upic;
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

    public List<String> getPics() {
        return pics;
    }
}
