// Stand-in for MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart is not served by any
// registry): turns a chart value into its label; the project overrides
// getFormattedValue.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
