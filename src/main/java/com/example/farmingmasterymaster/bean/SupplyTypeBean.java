package com.example.farmingmasterymaster.bean;

/**
 * One option of the supply dialogs: its label and whether it is the chosen one.
 */
public class SupplyTypeBean {
    private String name;
    private boolean selected;

    public SupplyTypeBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
