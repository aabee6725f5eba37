// Stand-in for com.github.mikephil.charting.data.BarEntry of the MPAndroidChart library (its
// older form): the value of one bar, at an x index into its data's x values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float value, int xIndex) {
        super(value, xIndex);
    }
}
