/*
 * Holds one bank card entry with read-only fields. It implements Serializable so a whole entry can
 * go through Java serialization, for example inside an Android Bundle.
 */
package com.example.farmingmasterymaster.bean;

import java.io.Serializable;

/**
 * Items of the data list of RequestApi.getBankCardList.
 */
public class BankBean implements Serializable {
    private int id;
    private String nick;
    private String car;
    private int type;

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getCar() {
        return car;
    }

    public int getType() {
        return type;
    }
}
