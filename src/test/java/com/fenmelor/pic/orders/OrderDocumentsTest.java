package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.views.pedidositems.PdfCreatorVentaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

/** An order's documents from the order screen's menu: the sale as a shared PDF, the ticket sent to the ticket app (the quote: QuoteDocumentTest). */
public class OrderDocumentsTest extends AppTestCase {

    @Test
    public void sharesTheSaleAsPdfAndSendsItsTicket() throws Exception {
        OrderSteps.toProfile("1002"); // price list L2
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);
        assertEquals("3.400,00", OrderSteps.addLine("1103", "2"));
        assertEquals("3.240,00", OrderSteps.addLine("1106", "4.3")); // 4 packs and 3 of 6 units at 720,00 a pack

        // Each line's total is the one the order stored (packs and units): they add up to the sub total.
        String pdf = assertSharedPdf(PdfCreatorVentaActivity.class, 2);
        assertTrue(pdf, pdf.contains("(3.400,00) Tj") && pdf.contains("(3.240,00) Tj"));
        assertTrue(pdf, pdf.contains("(SUB TOTAL 6.640,00) Tj"));

        // The device has the ticket app: the ticket's text goes to it.
        ComponentName ticketApp = new ComponentName("com.fenmelor.ticke", "com.fenmelor.ticke.MainActivity");
        shadowOf(current().getPackageManager()).addActivityIfNotPresent(ticketApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(current().getPackageManager()).addIntentFilterForActivity(ticketApp, launcher);
        tapMenu(6, 2);
        Intent ticket = shadowOf(current()).getNextStartedActivity();
        assertNotNull(ticket);
        assertEquals("com.fenmelor.ticke", ticket.getComponent().getPackageName());
        String text = ticket.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("101|1002|KIOSCO LA ESQUINA|"));
        assertTrue(text, text.contains("\n1103|Lima Limon 2.25L|"));
    }

    /** Chooses an entry of the order's menu once the order shows its lines. */
    static void tapMenu(int itemId, int lines) {
        assertTrue(waitFor(() -> {
            RecyclerView rows = view(current(), R.id.rv_order_items);
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() == lines;
        }));
        shadowOf(current()).clickMenuItem(itemId);
        waitFor(() -> shadowOf(current()).peekNextStartedActivity() != null, 5_000);
    }

    /** "Share PDF" in the order's menu opens the document screen, which writes the PDF and offers it to share; returns its text. */
    static String assertSharedPdf(Class<? extends Activity> document, int lines) throws Exception {
        tapMenu(12, lines);
        Intent started = shadowOf(current()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(document.getName(), started.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(document, started).setup();
        Activity pdf = screen.get();
        assertTrue(waitFor(() -> shadowOf(pdf).peekNextStartedActivity() != null, 10_000));
        Intent send = shadowOf(pdf).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(new File(pdf.getCacheDir(), "pdfcreator"), uri.getLastPathSegment());
        assertTrue(file + "", file.length() > 0);
        String text = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF"));
        assertTrue(text.contains("(DEMO) Tj")); // the company: the organisation the seller signed in to
        screen.pause().stop().destroy();
        return text;
    }
}
