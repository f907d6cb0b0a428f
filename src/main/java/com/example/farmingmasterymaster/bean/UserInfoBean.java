/*
 * Holds the user profile as nine strings. Even sum1, sum2 and type are text, so numeric use needs
 * parsing. Only type has a setter.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getUserInfo.
 */
public class UserInfoBean {
    private String name;
    private String pic;
    private String back;
    private String type;
    private String sheng;
    private String city;
    private String qu;
    private String sum1;
    private String sum2;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getBack() {
        return back;
    }

    public String getType() {
        return type;
    }

    /**
     * Lets code change the stored type locally without reloading the whole profile; the value is
     * not checked.
     */
    public void setType(String type) {
        this.type = type;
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

    public String getSum1() {
        return sum1;
    }

    public String getSum2() {
        return sum2;
    }
}
