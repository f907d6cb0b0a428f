/*
 * Holds an id, a name and a pic, all with getters only, and a selected flag. The flag starts false
 * and is the only field that can be changed after filling.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getAnalysisKind.
 */
public class AnalysisKindBean {
    private int id;
    private String name;
    private String pic;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
