/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * The points of one line and its colour.
 */
public class LineDataSet {

    private final List<Entry> values;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = color;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleColor() {
        return circleColor;
    }
}
