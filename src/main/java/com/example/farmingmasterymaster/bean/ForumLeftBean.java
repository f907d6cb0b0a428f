package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getForumType.
 */
public class ForumLeftBean {
    private int id;
    private String title;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The pickers show an option as its toString().
     */
    @Override
    public String toString() {
        return title == null ? "" : title;
    }
}
