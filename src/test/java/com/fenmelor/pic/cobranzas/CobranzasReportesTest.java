package com.fenmelor.pic.cobranzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The collections report of a client (receipts and summary tabs, date range), the receipt preview and its PDF. */
public class CobranzasReportesTest extends AppTestCase {

    @Test
    public void reportsTheReceiptAndSharesItsPdf() throws Exception {
        // A receipt of the day: the whole invoice, in cash.
        CobranzasSteps.toFacturas("1002");
        CobranzasSteps.clickRow(R.id.facturas_recycler, 0, R.id.item_container);
        CobranzasSteps.cash("6300");
        CobranzasSteps.register("21");
        CobranzasSteps.clickDialogText(current().getString(R.string.cancelar));

        // Back to the profile, then its collections card and the company.
        CobranzasSteps.backToCobros();
        assertTrue(CobranzasSteps.rowTexts(R.id.recycler_view, 0).contains("$6.300,00"));
        CobranzasSteps.clickRow(R.id.recycler_view, 0, R.id.container);
        CobranzasSteps.await(R.id.cobranzasReportesFragment);

        // The receipts tab lists it, with the total collected.
        waitFor(() -> CobranzasSteps.rows(R.id.rv_detalle) > 0, 10_000);
        assertEquals("$6.300,00", CobranzasSteps.text(R.id.tv_procesadas));
        assertTrue(CobranzasSteps.rowTexts(R.id.rv_detalle, 0).toString().contains("21"));
        // Its second tab sums the receipts by payment type in a chart.
        TabLayout tabs = view(current(), R.id.tab_layout);
        assertEquals(current().getString(R.string.recibos), tabs.getTabAt(0).getText());
        assertEquals(current().getString(R.string.resumen), tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        assertTrue(waitFor(() -> {
            for (Fragment page : screen(current()).getChildFragmentManager().getFragments())
                if (page.getView() != null && page.getView().findViewById(R.id.cv_grafica).getVisibility() == View.VISIBLE
                        && ((PieChart) page.getView().findViewById(R.id.pc_graphic)).getData() != null) return true;
            return false;
        }, 10_000));

        // A date range that holds today keeps it. A tap on a date opens its picker (the fields take no typing).
        shadowOf(current()).clickMenuItem(R.id.menu_filtro_fechas);
        CobranzasSteps.await(R.id.cobranzasReportesFechasDialogFragment);
        CobranzasSteps.pickDate(R.id.et_fecha_desde, 1, 1, 2025);
        CobranzasSteps.pickDate(R.id.et_fecha_hasta, 31, 12, 2030);
        assertEquals("31/12/2030", CobranzasSteps.text(R.id.et_fecha_hasta));
        click(current(), R.id.btn_confirmar);
        CobranzasSteps.await(R.id.cobranzasReportesFragment);
        waitFor(() -> CobranzasSteps.text(R.id.tv_rinde_title).startsWith("01/01/2025"), 10_000);
        assertEquals("01/01/2025 - 31/12/2030", CobranzasSteps.text(R.id.tv_rinde_title));
        // Opened again, the filter starts from the range in use.
        shadowOf(current()).clickMenuItem(R.id.menu_filtro_fechas);
        CobranzasSteps.await(R.id.cobranzasReportesFechasDialogFragment);
        assertEquals("01/01/2025", CobranzasSteps.text(R.id.et_fecha_desde));
        assertEquals("31/12/2030", CobranzasSteps.text(R.id.et_fecha_hasta));
        click(current(), R.id.btn_cancelar);
        CobranzasSteps.await(R.id.cobranzasReportesFragment);
        waitFor(() -> CobranzasSteps.rows(R.id.rv_detalle) > 0, 10_000);

        // A receipt not yet sent is not shared from the list.
        CobranzasSteps.clickRow(R.id.rv_detalle, 0, R.id.buttonCompartirRecibo);
        String notSent = current().getString(R.string.warning_msg_recibo_debe_enviarse);
        assertTrue(waitFor(() -> dialogTexts(current()).contains(notSent), 5_000));
        CobranzasSteps.clickDialogText(current().getString(R.string.accept));

        // Its preview shows who paid and what, and shares it as a PDF.
        CobranzasSteps.clickRow(R.id.rv_detalle, 0, R.id.buttonVerRecibo);
        CobranzasSteps.await(R.id.cobranzasReporteReciboPreview);
        waitFor(() -> CobranzasSteps.text(R.id.tvReciboNumero).endsWith("21"), 10_000);
        assertEquals("$6.300,00", CobranzasSteps.text(R.id.textViewTotalCobrado));
        assertTrue(texts(screen(current()).getView()).toString().contains("0001-00001240"));
        click(current(), R.id.buttonShareRecibo);
        waitFor(() -> shadowOf(current()).peekNextStartedActivity() != null, 10_000);
        Intent chooser = shadowOf(current()).getNextStartedActivity();
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(pdf);
        // Its text starts with the receipt (the company's lines), not with the page's style sheet.
        File file = new File(new File(current().getCacheDir(), "pdfcreator"), pdf.getLastPathSegment());
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        Matcher shown = Pattern.compile("\\((.*?)\\) Tj").matcher(text);
        assertTrue(shown.find());
        assertTrue(shown.group(1), shown.group(1).startsWith("Empresa:"));
        // the seller who collected: the name the sign-in stored
        assertTrue(text.contains("(Vendedor: Ana Perez) Tj"));
    }
}
