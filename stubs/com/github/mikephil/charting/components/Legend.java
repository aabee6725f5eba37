// Stand-in for com.github.mikephil.charting.components.Legend of the MPAndroidChart library: the
// row of colour keys and entry labels that a chart draws under its data while enabled.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
