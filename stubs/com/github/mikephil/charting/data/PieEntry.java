// Stand-in for com.github.mikephil.charting.data.PieEntry of the MPAndroidChart library: one
// slice of a pie, a value with a label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(value, 0);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "PieEntry{" + label + "=" + getValue() + "}";
    }
}
