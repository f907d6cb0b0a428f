package com.example.farmingmasterymaster.helper;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one price curve on a LineChart, with the given labels under the x axis.
 */
public class LineChartManager {

    private final LineChart lineChart;

    public LineChartManager(LineChart lineChart, Context context) {
        this.lineChart = lineChart;
    }

    /**
     * Shows the points (xValues[i], yValues[i]) as one line of the given colour. Each x value is
     * an index into labels, which name the points along the x axis.
     */
    public void showLineChart(List<Float> xValues, List<Float> yValues, List<String> labels, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < xValues.size() && i < yValues.size(); i++) {
            Float y = yValues.get(i);
            entries.add(new Entry(xValues.get(i), y == null ? 0f : y));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }
}
