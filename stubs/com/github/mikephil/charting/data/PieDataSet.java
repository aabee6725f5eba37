// Stand-in for com.github.mikephil.charting.data.PieDataSet of the MPAndroidChart library: the
// entries of a pie with their look: slice colours (used in turn), the space between slices, and
// the size, colour and formatter of the value labels. Sizes are in dp.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieDataSet {

    private static final int DEFAULT_COLOR = Color.rgb(128, 203, 196);

    private final List<Entry> entries;
    private final String label;
    private List<Integer> colors = Collections.singletonList(DEFAULT_COLOR);
    private float sliceSpace = 0f;
    private float valueTextSize = 13f;
    private int valueTextColor = Color.BLACK;
    private ValueFormatter valueFormatter = new ValueFormatter() { };

    public PieDataSet(List<? extends Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : new ArrayList<Entry>(entries);
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** The colours of the slices, in turn: slice i gets colour i modulo their count. */
    public void setColors(List<Integer> colors) {
        this.colors = colors == null || colors.isEmpty()
                ? Collections.singletonList(DEFAULT_COLOR)
                : new ArrayList<>(colors);
    }

    /** The colour of the slice at this index. */
    public int getColor(int index) {
        Integer color = colors.get(index % colors.size());
        return color == null ? 0 : color;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float spaceDp) {
        sliceSpace = Math.max(0f, spaceDp);
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        if (formatter != null) {
            valueFormatter = formatter;
        }
    }

    @Override
    public String toString() {
        return "PieDataSet{" + label + ", " + entries + "}";
    }
}
