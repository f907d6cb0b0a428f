/*
 * Holds a tag option with a String id and a name. Its selected flag starts false and changes only
 * through setSelected.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getForumTypes.
 */
public class ForumTagBean {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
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
