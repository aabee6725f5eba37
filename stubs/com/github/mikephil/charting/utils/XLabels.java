// Stand-in for com.github.mikephil.charting.utils.XLabels of the MPAndroidChart library (its older
// form): where a bar chart draws its x values, and whether each is centred on its slot.
package com.github.mikephil.charting.utils;

public class XLabels {

    public enum XLabelPosition {
        TOP, BOTTOM
    }

    private XLabelPosition position = XLabelPosition.TOP;
    private boolean centerXLabelText;

    public XLabelPosition getPosition() {
        return position;
    }

    public void setPosition(XLabelPosition position) {
        this.position = position;
    }

    public boolean isCenterXLabelTextEnabled() {
        return centerXLabelText;
    }

    public void setCenterXLabelText(boolean enabled) {
        centerXLabelText = enabled;
    }
}
