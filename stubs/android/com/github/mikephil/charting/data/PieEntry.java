// Stand-in for MPAndroidChart's PieEntry (com.github.PhilJay:MPAndroidChart is not served by any
// registry): a slice value, its label and attached data.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, Object data) {
        super(0f, value);
        setData(data);
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
