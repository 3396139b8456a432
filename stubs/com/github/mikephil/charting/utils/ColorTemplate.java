// Stand-in for ColorTemplate of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the library's named colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
