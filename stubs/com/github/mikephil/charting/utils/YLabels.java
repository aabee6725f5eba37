// Stand-in for com.github.mikephil.charting.utils.YLabels of the MPAndroidChart library (its older
// form): how many values a bar chart marks on its y axis (and its horizontal grid lines), and on
// which side the labels stand.
package com.github.mikephil.charting.utils;

public class YLabels {

    public enum YLabelPosition {
        LEFT, RIGHT, BOTH_SIDED
    }

    private YLabelPosition position = YLabelPosition.LEFT;
    private int labelCount = 6;

    public YLabelPosition getPosition() {
        return position;
    }

    public void setPosition(YLabelPosition position) {
        this.position = position;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(1, count);
    }
}
