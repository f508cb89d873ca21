// Stand-in for PDFCreatorAndroid's PDFTableView (com.tejpratapsingh:pdfcreator is not served by any registry): a vertical LinearLayout of
// rows, the header row first. Each row spreads its cells over equal columns. A table taller than a
// page is split between its rows by PDFCreatorActivity.
package com.tejpratapsingh.pdfcreator.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.tejpratapsingh.pdfcreator.views.basic.PDFHorizontalView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFVerticalView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFView;

public class PDFTableView extends PDFVerticalView {

    public PDFTableView(Context context, PDFTableRowView headerRow, PDFTableRowView firstRow) {
        super(context);
        addView(headerRow);
        addView(firstRow);
    }

    public PDFTableView addRow(PDFTableRowView row) {
        addView(row);
        return this;
    }

    public static class PDFTableRowView extends PDFHorizontalView {

        public PDFTableRowView(Context context) {
            super(context);
        }

        public PDFTableRowView addToRow(PDFView cell) {
            cell.setLayout(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            addView(cell);
            return this;
        }
    }
}
