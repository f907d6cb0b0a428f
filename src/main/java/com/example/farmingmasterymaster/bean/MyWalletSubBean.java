/*
 * Read-only holder of four summary values, two as strings and two as ints, that come beside the
 * paged data.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Second part (subjoin) of RequestApi.getCashHistory, RequestApi.getMoneyDetail.
 */
public class MyWalletSubBean {
    private String money;
    private String yu;
    private int cow;
    private int sum;

    public String getMoney() {
        return money;
    }

    public String getYu() {
        return yu;
    }

    public int getCow() {
        return cow;
    }

    public int getSum() {
        return sum;
    }
}
