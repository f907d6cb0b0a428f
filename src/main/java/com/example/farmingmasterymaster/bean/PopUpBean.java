package com.example.farmingmasterymaster.bean;

/**
 * One entry of the title-bar menu (TopListPopUp): its title, icon resource and selected state.
 */
public class PopUpBean {
    private String title;
    private int icon;
    private boolean select;

    public PopUpBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public PopUpBean setSelect(boolean select) {
        this.select = select;
        return this;
    }
}
