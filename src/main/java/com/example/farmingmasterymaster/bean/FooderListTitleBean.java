package com.example.farmingmasterymaster.bean;

/**
 * A tab of the fodder dialogs: its title, the fodder type it lists and whether it is chosen.
 */
public class FooderListTitleBean {
    private String title;
    private int type;
    private boolean selected;

    public FooderListTitleBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
