/*
 * Holds one supply entry's detail. It has the poster's uid, names, pic and phone with the ints
 * vips and is_real, plus the entry's text fields, counts, picture list and the place strings
 * sheng, city and qu. Every field is read-only except look, whose setter lets a screen change the
 * stored count after loading.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getSupplyDetail.
 */
public class SupplyAndDemandDetailBean {
    private int uid;
    private String uname;
    private String name;
    private String pic;
    private String phone;
    private int vips;
    private int is_real;
    private String title;
    /**
     * f1, f2 and f3 are all strings here, while the list beans keep f2 or f1 as ints, so code that
     * moves values between them must convert.
     */
    private String f1;
    private String f2;
    private String f3;
    private String price;
    private int weight;
    private int sum;
    private String bei;
    private String file;
    /**
     * May be null; check it before iterating.
     */
    private List<String> pics;
    private String sheng;
    private String city;
    private String qu;
    private String addtime;
    private int look;

    public int getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPhone() {
        return phone;
    }

    public int getVips() {
        return vips;
    }

    public int getIs_real() {
        return is_real;
    }

    public String getTitle() {
        return title;
    }

    public String getF1() {
        return f1;
    }

    public String getF2() {
        return f2;
    }

    public String getF3() {
        return f3;
    }

    public String getPrice() {
        return price;
    }

    public int getWeight() {
        return weight;
    }

    public int getSum() {
        return sum;
    }

    public String getBei() {
        return bei;
    }

    public String getFile() {
        return file;
    }

    public List<String> getPics() {
        return pics;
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

    public String getAddtime() {
        return addtime;
    }

    public int getLook() {
        return look;
    }

    /**
     * Overwrites look with no check. A caller raising it locally, for example from 10 to 11, must
     * pass the new total, not an increment.
     */
    public void setLook(int look) {
        this.look = look;
    }
}
