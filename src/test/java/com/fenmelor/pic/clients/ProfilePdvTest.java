/*
 * Follows a client's profile through the real UI and compares the screens it opens with the
 * downloaded data. The first test checks the name, the operation labels and buttons, then opens
 * the coverage list, the detail screen and the three negotiation lists for clients 1002 and 1001.
 * The second test changes an article's stock on the server after the download, then checks in and
 * out, and expects the local article to take the new stock. openStarted turns each recorded start
 * into a running activity, rows renders a list screen's rows as their texts, and serverStock
 * reaches the server's stock entry by reflection.
 */
package com.fenmelor.pic.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.views.ListaAlertasAcciones;
import com.fenmelor.pic.views.ListaAlertasCobertura;
import com.fenmelor.pic.views.ListaAlertasInversiones;
import com.fenmelor.pic.views.ListaAlertasNegociaciones;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The client's profile, its detail and the negotiations selector with its alert lists. */
public class ProfilePdvTest extends AppTestCase {

    /** The activity the screen started last, opened as Android would. */
    static Activity openStarted(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand out the intent it polled.
        // getNextStartedActivity consumes what it returns, so a second call would not see it.
        waitFor(() -> (next[0] = shadowOf(current()).getNextStartedActivity()) != null, 5_000);
        Intent started = next[0];
        assertNotNull("nothing started, on " + current().getResources().getResourceEntryName(destination()), started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Robolectric only records started activities; buildActivity(...).setup() takes it through
        // create, start and resume with the recorded intent.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    @Test
    public void profileShowsTheClientAndOpensDetailAndNegotiations() {
        ClientSteps.toProfile("1002");
        // Waits because the name is filled in once the client has been read.
        assertTrue(waitFor(() -> ((TextView) view(current(), R.id.textViewPDV)).getText().toString().contains("KIOSCO LA ESQUINA")));
        // the operations read their words; the organisation asks for check-in and one "Enviar información" shows
        int[] labels = {R.id.textViewNuevoPedido, R.id.textViewPresupuesto, R.id.textViewDevolucion, R.id.textViewNoCompra};
        String[] words = {"Pedido", "Presupuesto", "Devolución", "No compra"};
        for (int i = 0; i < labels.length; i++) assertEquals(words[i], ((TextView) view(current(), labels[i])).getText().toString());
        List<String> shown = texts(current().getWindow().getDecorView());
        // The frequency check requires "Enviar información" to appear exactly once in the whole
        // view tree.
        assertTrue(shown.toString(), shown.contains("Check-in") && Collections.frequency(shown, "Enviar información") == 1);

        click(current(), R.id.cardViewCobertura);
        // Kept open so its client name can be checked with the negotiation lists below.
        Activity cobertura = openStarted(ListaAlertasCobertura.class);

        click(current(), R.id.textViewPDV);
        assertTrue(waitFor(() -> destination() == R.id.profilePdvDetailFragment));
        assertTrue(waitFor(() -> "27333333334".equals(((TextView) view(current(), R.id.textViewCUITValue)).getText().toString())));
        assertEquals("MT", ((TextView) view(current(), R.id.textViewCondicionFiscalValue)).getText().toString());
        current().getOnBackPressedDispatcher().onBackPressed();
        // Waits until the profile's buttons answer again, so the next clicks act on a loaded
        // profile.
        assertTrue(waitFor(ClientSteps::profileReady));

        Activity[] lists = openNegotiationLists("KIOSCO LA ESQUINA");
        for (Activity a : new Activity[]{cobertura, lists[0], lists[1], lists[2]})
            assertTrue(a.getClass().getSimpleName(), texts(a.getWindow().getDecorView()).toString().contains("KIOSCO LA ESQUINA"));
        // 1002 has no investments, negotiations nor actions on the server
        for (Activity a : lists) assertEquals(a.getClass().getSimpleName(), "[]", rows(a).toString());

        // 1001's: a fridge lent, a negotiated discount on 1101 (list L1) and a commercial action, from the clients download
        current().getOnBackPressedDispatcher().onBackPressed();
        // The first back press leaves the selector and this one leaves the profile, landing on the
        // client list.
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> destination() == R.id.clientListFragment));
        ClientSteps.openClient("1001");
        lists = openNegotiationLists("ALMACEN DON PEPE");
        // Each row is the list of texts its view shows.
        assertEquals("[[HELADERA EXHIBIDORA 2 PUERTAS, Serie: HX-2048-7731 · Negocio: Bebidas, Vence: 31/12/2026 · Repago: 24 · Consumo mensual: 40]]", rows(lists[0]).toString());
        assertEquals("[[COLA 2.25L, #1101, Más de 0.0 = 10.0% bonif. +  Usa lista precio: L1]]", rows(lists[1]).toString());
        assertEquals("[[EXHIBICION EN PUNTA DE GONDOLA, Cola 2.25L en la punta de gondola de la entrada]]", rows(lists[2]).toString());
    }

    @Test
    @Config(shadows = ShadowFusedLocation.class)
    public void checkingOutTakesTheServersStock() throws Exception {
        // The position is set through CheckinTest's helper under the ShadowFusedLocation shadow
        // before the profile opens.
        CheckinTest.standNorthOf1002(20);
        ClientSteps.toProfile("1002");
        // after the day's download the warehouse sells: the server now holds 100 packs of 1101
        com.google.gson.JsonObject cola = serverStock("1101");
        com.google.gson.JsonElement before = cola.get("bultos");
        // addProperty changes, in place, the entry object that serverStock found; `before` keeps
        // the old element for the finally block.
        cola.addProperty("bultos", 100);
        try {
            click(current(), R.id.buttonCheckIn);
            // Waits for both the stored check-in and the check-out button, so the back press below
            // finds the profile checked in.
            assertTrue(waitFor(() -> CheckinTest.checkinOf("1002") != null && view(current(), R.id.buttonCheckOut).getVisibility() == android.view.View.VISIBLE));
            // Advances the main looper's clock three seconds between check-in and check-out.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            // After the check-in, back brings up the "checkoutdialog" dialog, and its button
            // finishes the visit.
            current().getOnBackPressedDispatcher().onBackPressed();
            ClientSteps.dialog("checkoutdialog").getView().findViewById(R.id.checkout_button).performClick();
            assertTrue(waitFor(() -> destination() == R.id.clientListFragment));
            // the check-out refreshes the articles' stock from the server
            assertTrue(waitFor(() -> Integer.valueOf(100).equals(articulo("1101").bultosEnStock)));
        } finally {
            // Runs even when an assertion fails, so later tests see the original stock.
            cola.add("bultos", before);
        }
    }

    /** The server stand-in's stock entry of an article. */
    static com.google.gson.JsonObject serverStock(String codigo) throws ReflectiveOperationException {
        Object store = serverStore();
        // a is looked up with two String parameters and made accessible. Called with "catalog" and
        // "stock", it gives the array searched below.
        java.lang.reflect.Method a = store.getClass().getDeclaredMethod("a", String.class, String.class);
        a.setAccessible(true);
        for (com.google.gson.JsonElement e : (com.google.gson.JsonArray) a.invoke(store, "catalog", "stock"))
            if (codigo.equals(e.getAsJsonObject().get("codigo").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no stock of " + codigo);
    }

    static com.fenmelor.pic.model.Articulo articulo(String codigo) {
        // ActiveAndroid's executeSingle gives one matching Articulo row, or null when there is
        // none.
        return new com.activeandroid.query.Select().from(com.fenmelor.pic.model.Articulo.class).where("codigo = ?", codigo).executeSingle();
    }

    /** From the client's profile, the "Negociaciones" card's lists: its investments, negotiations and commercial actions. */
    static Activity[] openNegotiationLists(String client) {
        click(current(), R.id.cardViewNegociaciones);
        assertTrue(waitFor(() -> destination() == R.id.profilePdvNegociacionesSelectorFragment));
        // The selector must show this client's name before its lists are opened.
        assertEquals(client, ((TextView) view(current(), R.id.client_name)).getText().toString());
        click(current(), R.id.btn_inversiones);
        Activity inversiones = openStarted(ListaAlertasInversiones.class);
        click(current(), R.id.btn_negociaciones);
        Activity negociaciones = openStarted(ListaAlertasNegociaciones.class);
        click(current(), R.id.btn_acciones);
        // The array order (investments, negotiations, actions) is the order the tests index
        // lists[0..2].
        return new Activity[]{inversiones, negociaciones, openStarted(ListaAlertasAcciones.class)};
    }

    /** The texts of each row of a list screen, once its list is loaded. */
    static List<List<String>> rows(Activity screen) {
        // The three alert list screens share the lvAlerta id.
        ListView list = screen.findViewById(R.id.lvAlerta);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        List<List<String>> rows = new ArrayList<>();
        // Passing a null convertView builds a fresh view for every position, including rows not
        // laid out on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(texts(list.getAdapter().getView(i, null, list)));
        return rows;
    }
}
