// Stand-in for PDFCreatorAndroid's PDFVerticalView (com.tejpratapsingh:pdfcreator is not served by any registry): a vertical LinearLayout.
package com.tejpratapsingh.pdfcreator.views.basic;

import android.content.Context;
import android.widget.LinearLayout;

public class PDFVerticalView extends PDFView {

    public PDFVerticalView(Context context) {
        super(new LinearLayout(context));
        getView().setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public LinearLayout getView() {
        return (LinearLayout) super.getView();
    }
}
