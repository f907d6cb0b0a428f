/*
 * Read-only profile record with one getter per field and no setters or constructor, so callers can
 * only read it; unset text fields stay null and unset numeric fields stay 0.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getPersonInfo.
 */
public class PersonInfoBean {
    private String name;
    private String pic;
    private String back;
    private String phone;
    private int type;
    private int vip;
    private String viptime;
    private int is_real;
    /**
     * Money is held as text, not as a number, so callers must parse it before any arithmetic.
     */
    private String money;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getBack() {
        return back;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public int getVip() {
        return vip;
    }

    public String getViptime() {
        return viptime;
    }

    public int getIs_real() {
        return is_real;
    }

    public String getMoney() {
        return money;
    }
}
