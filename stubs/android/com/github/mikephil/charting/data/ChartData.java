// Stand-in for MPAndroidChart's ChartData (com.github.PhilJay:MPAndroidChart is not served by any
// registry): a chart's data set; value settings apply to it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class ChartData<T extends DataSet<?>> {

    private final T dataSet;
    private float valueTextSize;

    protected ChartData(T dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        dataSet.setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        dataSet.setValueTextColor(color);
    }
}
