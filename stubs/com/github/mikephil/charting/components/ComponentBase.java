// Stand-in for ComponentBase of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a chart part that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
