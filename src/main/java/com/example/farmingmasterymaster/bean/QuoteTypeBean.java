package com.example.farmingmasterymaster.bean;

/**
 * A quote kind offered by ChoiceQuoteTypeDialog: its name, background drawable and type code.
 */
public class QuoteTypeBean {
    private String name;
    private int drawable;
    private int type;

    public QuoteTypeBean(String name, int drawable, int type) {
        this.name = name;
        this.drawable = drawable;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }
}
