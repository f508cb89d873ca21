/*
 * Walks from Home into sales management and checks three options in turn: total sales lists the
 * day's route with no sales, the articles button starts a separate activity, and the end-of-day
 * button sends a request that the server keeps and answers in a dialog. Each step ends back on the
 * selector screen, so the next click finds its button there.
 */
package com.fenmelor.pic.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.views.AvanceVentaArticulos;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Sales management from Home: total sales, the articles progress and the end-of-day notice. */
public class SalesManagementTest extends ProgressSteps {

    @Test
    public void opensTheReportsAndSendsTheEndOfDayNotice() {
        toHome();
        open(R.id.card_general2, R.id.gestionVentasSelectorFragment);

        open(R.id.button_eleventh, R.id.gestionVentasTotalVentasFragment);
        // The day's route, client by client, with no sales yet.
        assertTrue(waitFor(() -> texts(screen(current()).getView()).contains("ALMACEN DON PEPE")));
        assertTrue(texts(screen(current()).getView()).contains("TOTAL: 0,00"));
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> destination() == R.id.gestionVentasSelectorFragment));

        click(current(), R.id.button_first);
        // Robolectric only records a started activity without launching it, so the test reads the
        // intent back and builds the activity from it.
        Intent started = shadowOf(current()).getNextStartedActivity();
        assertEquals(AvanceVentaArticulos.class.getName(), started.getComponent().getClassName());
        Activity articles = Robolectric.buildActivity(AvanceVentaArticulos.class, started).setup().get();
        // A condition that never holds just lets two seconds pass for the articles screen to load;
        // the result is ignored.
        waitFor(() -> false, 2000);
        assertTrue(texts(articles.getWindow().getDecorView()).contains("Avance diario"));
        articles.finish();

        click(current(), R.id.button_fifth);
        assertTrue(waitFor(() -> !kept("avisosFin").isEmpty()));
        // The notice's answer (the day's figures) is shown in a dialog.
        assertTrue(waitFor(() -> dialogTexts(current()).toString().contains("Clientes: 0")));
        // The kept request names seller 101, the one toHome signs in.
        assertEquals("101", kept("avisosFin").get(0).get("vendedor").getAsString());
    }
}
