/*
 * Holds one cash-out amount, which is read-only, and a selected flag that starts false and is the
 * only field with a setter.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getCashOutList.
 */
public class CashOutBean {
    private int money;
    private boolean selected;

    public int getMoney() {
        return money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
