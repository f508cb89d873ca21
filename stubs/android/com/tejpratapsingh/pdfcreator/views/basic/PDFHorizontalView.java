// Stand-in for PDFCreatorAndroid's PDFHorizontalView (com.tejpratapsingh:pdfcreator is not served by any registry): a horizontal LinearLayout.
package com.tejpratapsingh.pdfcreator.views.basic;

import android.content.Context;
import android.widget.LinearLayout;

public class PDFHorizontalView extends PDFView {

    public PDFHorizontalView(Context context) {
        super(new LinearLayout(context));
        getView().setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public LinearLayout getView() {
        return (LinearLayout) super.getView();
    }
}
