/*
 * Plain holder of two int values, jf and type, each 0 until set.
 */
package com.example.farmingmasterymaster.bean;

public class EnterOffInfoBean {
    private int jf;
    private int type;

    public int getJf() {
        return jf;
    }

    public void setJf(int jf) {
        this.jf = jf;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
