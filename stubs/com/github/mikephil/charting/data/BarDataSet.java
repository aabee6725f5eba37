// Stand-in for com.github.mikephil.charting.data.BarDataSet of the MPAndroidChart library (its
// older form): the bars of one series, their colour and the space between bars (percent of a
// bar's slot).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private int color = Color.rgb(128, 203, 196);
    private float barSpacePercent = 15f;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getBarSpacePercent() {
        return barSpacePercent;
    }

    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }
}
