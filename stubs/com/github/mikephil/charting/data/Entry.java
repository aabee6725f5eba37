// Stand-in for com.github.mikephil.charting.data.Entry of the MPAndroidChart library (its older
// form): one value of a chart, at an x index into its data's x values.
package com.github.mikephil.charting.data;

public class Entry {

    private final float value;
    private final int xIndex;

    public Entry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public float getValue() {
        return value;
    }

    public int getXIndex() {
        return xIndex;
    }

    @Override
    public String toString() {
        return "Entry{" + xIndex + "=" + value + "}";
    }
}
