// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart is not served by any
// registry): one x/y value with optional attached data.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    void setData(Object data) {
        this.data = data;
    }
}
