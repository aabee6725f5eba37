// Stand-in for com.github.mikephil.charting.data.PieData of the MPAndroidChart library: the data
// of a pie chart, one data set; in the older form also the x values, the labels that entries
// point at by their x index.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieData {

    private final PieDataSet dataSet;
    private final List<String> xVals;

    public PieData(PieDataSet dataSet) {
        this(new ArrayList<String>(), dataSet);
    }

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.dataSet = dataSet;
        this.xVals = new ArrayList<>(xVals);
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet.getEntryCount();
    }

    /** The label of entry i: a PieEntry's own, else the x value at the entry's x index. */
    public String getEntryLabel(int index) {
        Entry entry = dataSet.getEntryForIndex(index);
        if (entry instanceof PieEntry) {
            return ((PieEntry) entry).getLabel();
        }
        return entry.getXIndex() >= 0 && entry.getXIndex() < xVals.size() ? xVals.get(entry.getXIndex()) : null;
    }

    /** The sum of the entries' values (by size), which a full circle stands for. */
    public float getYValueSum() {
        float sum = 0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            sum += Math.abs(dataSet.getEntryForIndex(i).getValue());
        }
        return sum;
    }
}
