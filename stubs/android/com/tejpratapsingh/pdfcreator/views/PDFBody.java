// Stand-in for PDFCreatorAndroid's PDFBody (com.tejpratapsingh:pdfcreator is not served by any registry): the list of views that
// PDFCreatorActivity places one under another, across as many pages as they need.
package com.tejpratapsingh.pdfcreator.views;

import com.tejpratapsingh.pdfcreator.views.basic.PDFView;

import java.util.ArrayList;
import java.util.List;

public class PDFBody {

    private final List<PDFView> children = new ArrayList<>();

    public PDFBody addView(PDFView view) {
        children.add(view);
        return this;
    }

    public List<PDFView> getChildViewList() {
        return children;
    }
}
