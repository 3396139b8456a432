// Stand-in for Highlight of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the highlighted point a marker is refreshed for.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
