/*
 * Holds a topic option with id, title, image and a selected flag. id and title have setters, so an
 * option can also be built in code instead of being received.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getForumAllTopic.
 */
public class ForumTopicBean {
    private int id;
    private String title;
    private String img;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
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
        // A null title prints as empty text rather than "null" in a picker.
        return title == null ? "" : title;
    }
}
