/*
 * Holds the login reply: the strings id, token, name and pic, the ints type and is_bank, and
 * is_phone as a string.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.loginWeChat.
 */
public class WechatLoginBean {
    private String id;
    private String token;
    private String name;
    private String pic;
    private int type;
    private int is_bank;
    /**
     * is_phone is a String while is_bank is an int, so callers must compare is_phone as text.
     */
    private String is_phone;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }

    public int getIs_bank() {
        return is_bank;
    }

    public String getIs_phone() {
        return is_phone;
    }
}
