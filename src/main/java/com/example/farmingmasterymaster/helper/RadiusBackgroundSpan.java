package com.example.farmingmasterymaster.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text as a label: in textColor on a rounded box of bgColor, height px tall,
 * centred on the line, with padding px on each side of the text and corners of radius px.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int height;
    private final int radius;
    private final int padding;
    private final int textColor;
    private final int bgColor;

    public RadiusBackgroundSpan(int height, int radius, int padding, int textColor, int bgColor) {
        this.height = height;
        this.radius = radius;
        this.padding = padding;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float width = paint.measureText(text, start, end) + padding * 2;
        float centerY = (top + bottom) / 2f;
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, centerY - height / 2f, x + width, centerY + height / 2f), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(oldColor);
    }
}
