// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter of the MPAndroidChart
// library, which is not served to this build: turns a value into the text a chart draws for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /** Whole numbers without decimals (4.0 gives "4"), others as Java prints a float. */
    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value) && Math.abs(value) < 1e9f) {
            return Long.toString((long) value);
        }
        return Float.toString(value);
    }
}
