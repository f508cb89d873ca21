// Stand-in for MPAndroidChart's PieData (com.github.PhilJay:MPAndroidChart is not served by any
// registry): the data of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
