package com.example.farmingmasterymaster.bean;

/**
 * One option of the analysis choice dialogs: its label, its type code and whether it is the
 * chosen one.
 */
public class AnalysisTypeBean {
    private String name;
    private int type;
    private boolean selected;

    public AnalysisTypeBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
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
