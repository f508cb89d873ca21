// Stand-in for vipulasri's TimelineView (com.github.vipulasri:timelineview is served by no registry this
// build reaches; its renderer is not rebuilt): a plain View that holds the marker, line colours and
// style the project sets, and draws only its background.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    private Drawable marker;
    private int startLineColor;
    private int endLineColor;
    private int lineStyle;
    private boolean markerInCenter = true;

    public TimelineView(Context context) {
        super(context);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    /** viewType tells which item of the list the view stands for; it is kept by the caller only. */
    public void setStartLineColor(int color, int viewType) {
        startLineColor = color;
    }

    public void setEndLineColor(int color, int viewType) {
        endLineColor = color;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setMarkerInCenter(boolean inCenter) {
        markerInCenter = inCenter;
    }
}
