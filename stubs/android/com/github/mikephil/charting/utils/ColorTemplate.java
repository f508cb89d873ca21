// Stand-in for MPAndroidChart's ColorTemplate (com.github.PhilJay:MPAndroidChart is not served by any
// registry): a set of soft colours for series.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    public static final int[] PASTEL_COLORS = {
            Color.rgb(120, 160, 210), Color.rgb(230, 140, 130), Color.rgb(150, 200, 150),
            Color.rgb(240, 200, 120), Color.rgb(180, 150, 210)
    };

    private ColorTemplate() {
    }
}
