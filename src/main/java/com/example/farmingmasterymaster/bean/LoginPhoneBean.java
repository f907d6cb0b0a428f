/*
 * Holds the same id, token, name, pic and type as LoginBean but has no is_bank. Code that reads
 * that flag needs the LoginBean result instead.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.loginByPhone1.
 */
public class LoginPhoneBean {
    private String id;
    private String token;
    private String name;
    private String pic;
    private int type;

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
}
