// Stand-in for com.github.mikephil.charting.utils.ValueFormatter of the MPAndroidChart library
// (its older form): turns a value into the text a chart draws for it.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {

    String getFormattedValue(float value);
}
