// Stand-in for com.github.mikephil.charting.data.PieData of the MPAndroidChart library: the data
// of a pie chart, one data set.
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet.getEntryCount();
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
