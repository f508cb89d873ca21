// Stand-in for PDFCreatorAndroid's PDFView (com.tejpratapsingh:pdfcreator is not served by any registry): a thin wrapper around the Android
// view that PDFCreatorActivity lays out on a PDF page.
package com.tejpratapsingh.pdfcreator.views.basic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PDFView {

    private final View view;

    protected PDFView(View view) {
        this.view = view;
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public View getView() {
        return view;
    }

    public PDFView setLayout(LinearLayout.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
        return this;
    }

    public PDFView setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    /** Adds child's view; only views that wrap a layout (horizontal, vertical, header...) take children. */
    public PDFView addView(PDFView child) {
        ((ViewGroup) view).addView(child.getView());
        return this;
    }
}
