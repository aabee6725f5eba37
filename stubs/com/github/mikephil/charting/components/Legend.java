// Stand-in for com.github.mikephil.charting.components.Legend of the MPAndroidChart library: the
// colour keys and entry labels that a chart draws while enabled, placed as the older Legend says.
package com.github.mikephil.charting.components;

public class Legend extends com.github.mikephil.charting.utils.Legend {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
