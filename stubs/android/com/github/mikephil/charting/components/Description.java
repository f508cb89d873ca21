// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart is not served by any
// registry): the chart's description, which the project only disables.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
