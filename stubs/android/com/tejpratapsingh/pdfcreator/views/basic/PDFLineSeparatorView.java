// Stand-in for PDFCreatorAndroid's PDFLineSeparatorView (com.tejpratapsingh:pdfcreator is not served by any registry): a full-width line one
// point high, coloured by its background.
package com.tejpratapsingh.pdfcreator.views.basic;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class PDFLineSeparatorView extends PDFView {

    public PDFLineSeparatorView(Context context) {
        super(new View(context));
        setLayout(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public PDFLineSeparatorView setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        return this;
    }
}
