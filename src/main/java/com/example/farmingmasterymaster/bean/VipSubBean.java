/*
 * Holds the user part of the VIP reply: a UserBean with name, pic, an int vip and viptime, plus a
 * top-level vip string.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Second part (subjoin) of RequestApi.getVipList.
 */
public class VipSubBean {
    private UserBean user;
    /**
     * This vip is a String, while UserBean.vip is an int. They are two separate fields and are not
     * kept in step here.
     */
    private String vip;

    public UserBean getUser() {
        return user;
    }

    public String getVip() {
        return vip;
    }

    public static class UserBean {
        private String name;
        private String pic;
        private int vip;
        private String viptime;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getVip() {
            return vip;
        }

        public String getViptime() {
            return viptime;
        }
    }
}
