// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart is not served by any
// registry): the bar chart's y axes.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float spaceTop = 10f;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
