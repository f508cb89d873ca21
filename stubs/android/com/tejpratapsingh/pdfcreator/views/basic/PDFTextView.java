// Stand-in for PDFCreatorAndroid's PDFTextView (com.tejpratapsingh:pdfcreator is not served by any registry): a black TextView whose text
// size comes from PDF_TEXT_SIZE (in page points).
package com.tejpratapsingh.pdfcreator.views.basic;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

public class PDFTextView extends PDFView {

    public enum PDF_TEXT_SIZE {
        SMALL(8), P(10), H3(14), H2(18), H1(22);

        final float points;

        PDF_TEXT_SIZE(float points) {
            this.points = points;
        }
    }

    public PDFTextView(Context context, PDF_TEXT_SIZE size) {
        super(new TextView(context));
        getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, size.points);
        getView().setTextColor(Color.BLACK);
    }

    @Override
    public TextView getView() {
        return (TextView) super.getView();
    }

    public PDFTextView setText(CharSequence text) {
        getView().setText(text);
        return this;
    }
}
