// Stand-in for com.github.mikephil.charting.components.Description of the MPAndroidChart
// library: a text that a chart draws in its bottom right corner (nothing when empty).
package com.github.mikephil.charting.components;

public class Description {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
