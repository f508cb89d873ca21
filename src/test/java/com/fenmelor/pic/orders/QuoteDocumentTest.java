package com.fenmelor.pic.orders;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.views.pedidositems.PdfCreatorPresupuestoActivity;

import org.junit.Test;

/** A quote's document: "Share PDF" in the quote's menu writes the quote as a PDF and offers it to share. */
public class QuoteDocumentTest extends AppTestCase {

    @Test
    public void sharesTheQuoteAsPdf() throws Exception {
        OrderSteps.toProfile("1001");
        OrderSteps.openFromProfile(R.id.imageButtonPresupuesto, R.id.orderItemListFragment);
        OrderSteps.addLine("1101", "1");

        OrderDocumentsTest.assertSharedPdf(PdfCreatorPresupuestoActivity.class, 1);
    }
}
