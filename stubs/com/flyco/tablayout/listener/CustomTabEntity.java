// Stand-in for CustomTabEntity (com.flyco.tablayout FlycoTabLayout), which no registry here serves: one tab of a CommonTabLayout, its title and icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
