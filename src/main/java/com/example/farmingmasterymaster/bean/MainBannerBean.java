package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getBannerInfo.
 */
public class MainBannerBean {
    private String pic;
    private String type;
    private int sid;

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public int getSid() {
        return sid;
    }
}
