// Stand-in for PDFCreatorAndroid's PDFFooterView (com.tejpratapsingh:pdfcreator is not served by any registry): the vertical block drawn at
// the bottom of each page.
package com.tejpratapsingh.pdfcreator.views;

import android.content.Context;

import com.tejpratapsingh.pdfcreator.views.basic.PDFVerticalView;

public class PDFFooterView extends PDFVerticalView {

    public PDFFooterView(Context context) {
        super(context);
    }
}
