/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each data set of its LineData as a line through its points, scaled to the view, with the
 * x axis labels of the points along the top or bottom edge.
 */
public class LineChart extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis mXAxis = new XAxis();
    private LineData mData;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(10 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text in
        // the view.
        if (mData == null) {
            return;
        }
        // The y range runs exactly from the lowest to the highest entry, so those points sit on
        // the plot's top and bottom edges. MPAndroidChart's y axis adds space above and below by
        // default.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float pad = mPaint.getStrokeWidth() * 4;
        float labelHeight = mTextPaint.getTextSize() * 1.5f;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = pad + (bottom ? 0 : labelHeight);
        float padX = Math.max(pad, mTextPaint.getTextSize() * 2);
        float width = getWidth() - 2 * padX;
        float height = getHeight() - 2 * pad - labelHeight;
        float lastLabelX = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float x = padX + (maxX > minX ? (e.getX() - minX) / (maxX - minX) * width : width / 2);
                float y = top + height - (maxY > minY ? (e.getY() - minY) / (maxY - minY) * height : height / 2);
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, pad / 2, mPaint);
                // Labels go only at entry x values: with granularity 1, entries at x 0, 0.5, 1 and
                // 2 get labels at 0, 1 and 2. lastLabelX carries over between data sets.
                // MPAndroidChart spaces its labels over the axis range instead.
                if (e.getX() >= lastLabelX + mXAxis.getGranularity()) {
                    lastLabelX = e.getX();
                    canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(e.getX()), x,
                            bottom ? getHeight() - pad : pad + mTextPaint.getTextSize(), mTextPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
        }
    }
}
