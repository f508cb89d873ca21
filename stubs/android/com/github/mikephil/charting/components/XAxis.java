// Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart is not served by any
// registry): the bar chart's x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
