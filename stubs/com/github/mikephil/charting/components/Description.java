// Stand-in for Description of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the chart's description label, kept as its on/off setting.
package com.github.mikephil.charting.components;

/**
 * This stub keeps no text, unlike the library's Description.
 */
public class Description extends ComponentBase {
}
