/*
 * Holds the signed-in user's id, token, name, picture and type as read-only fields. id is a
 * String, while type and is_bank are ints that default to 0 when absent.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.login, RequestApi.loginByPhone.
 */
public class LoginBean {
    private String id;
    private String token;
    private String name;
    private String pic;
    private int type;
    private int is_bank;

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
}
