/*
 * Mutable holder pairing a title and an int type code with an optional unit, key and content
 * string. Its getters return an empty string in place of null, and its setters store null as an
 * empty string.
 */
package com.example.farmingmasterymaster.bean;

public class AnalysisBean {
    private String title;
    private String content;
    private int type;
    private String unit;
    private String key;

    /**
     * With no unit passed, getUnit() returns an empty string rather than null.
     */
    public AnalysisBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public AnalysisBean(String title, int type, String unit) {
        this.title = title;
        this.type = type;
        this.unit = unit;
    }

    public AnalysisBean(String title, int type, String unit, String key) {
        this.title = title;
        this.type = type;
        this.unit = unit;
        this.key = key;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title==null?"":title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return unit==null?"":unit;
    }

    public void setUnit(String unit) {
        this.unit = unit==null?"":unit;
    }

    /**
     * No constructor sets content, so it reads as an empty string until setContent is called.
     */
    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content==null?"":content;
    }
}
