// Stand-in for com.github.mikephil.charting.interfaces.OnChartValueSelectedListener of the
// MPAndroidChart library (its older form): told which entry a tap on a chart selected, or that a
// tap selected none.
package com.github.mikephil.charting.interfaces;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, int dataSetIndex);

    void onNothingSelected();
}
