package com.example.farmingmasterymaster.bean;

/**
 * A region of the address lists (AddOfferView.postAddressResultSuccess).
 */
public class AreaBean {
    private String name;

    public String getName() {
        return name;
    }
}
