// Stand-in for PDFCreatorAndroid's PDFHeaderView (com.tejpratapsingh:pdfcreator is not served by any registry): the vertical block drawn at
// the top of each page.
package com.tejpratapsingh.pdfcreator.views;

import android.content.Context;

import com.tejpratapsingh.pdfcreator.views.basic.PDFVerticalView;

public class PDFHeaderView extends PDFVerticalView {

    public PDFHeaderView(Context context) {
        super(context);
    }
}
