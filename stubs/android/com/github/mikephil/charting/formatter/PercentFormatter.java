// Stand-in for MPAndroidChart's PercentFormatter (com.github.PhilJay:MPAndroidChart is not served by any
// registry): shows a value as a percentage.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
