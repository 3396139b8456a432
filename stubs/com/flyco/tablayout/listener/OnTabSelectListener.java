// Stand-in for OnTabSelectListener (com.flyco.tablayout FlycoTabLayout), which no registry here serves: told when a tab is selected, or tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
