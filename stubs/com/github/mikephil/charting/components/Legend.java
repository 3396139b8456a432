// Stand-in for Legend of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the chart's legend, kept as its on/off setting.
package com.github.mikephil.charting.components;

/**
 * This stub keeps no legend settings beyond on/off.
 */
public class Legend extends ComponentBase {
}
