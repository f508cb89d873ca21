/*
 * Checks the send screen against the local store: a visit's order, or orders stored directly, show
 * up as pending rows, and sending them or deleting them through the client detail changes what is
 * stored. The visit test follows a full check-in and check-out before it sends. It then checks the
 * order among those kept for "orders" and reads the stored order back to see its sent flag. The
 * other tests cover deleting the order of a client code with no client, and sending survey answers
 * through SendActivity started the way the survey list starts it.
 */
package com.fenmelor.pic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.orders.OrderSteps;

import org.junit.Test;

/** The send screen shows what is pending, sends it to the server and marks it sent. */
public class SendTest extends SendSteps {

    /** Seller 102 visits client 1004: checks in, takes an order of two lines, checks out, then sends it from the send screen. */
    @Test
    public void sendsTheOrderOfAVisitFromTheSendScreen() {
        // Codes "1103" and "1108" are taken as articles, with quantities 4 and 7, so the order has
        // exactly two lines.
        OrderSteps.toProfile("1004");
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);
        OrderSteps.addLine("1103", "4");
        OrderSteps.addLine("1108", "7");
        current().getOnBackPressedDispatcher().onBackPressed(); // to the Perfect Store page the order came through
        OrderSteps.checkOutFromPerfectStore();
        // executeSingle returns the first matching row, so this relies on client 1004 having only
        // the order taken here.
        Pedido taken = new Select().from(Pedido.class).where("clienteCodigo = ?", "1004").executeSingle();

        open(R.id.ivFooterEnviarDatos, R.id.SendResumeFragment);
        RecyclerView pending = list(R.id.pending_recycler_view, 1);
        // The pending column's first row reads the two lines added above.
        assertEquals("[2, Pedidos ítems]", texts(pending.getChildAt(0)).toString());
        // the sent column counts the order lines that went to the server: the visit's order, not yet sent, is not in it
        assertEquals(sentOrderLines(), sentRows());
        click(current(), R.id.send_button);
        // Either destination counts as the end of sending; on timeout the message carries the
        // texts of any dialog shown.
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> destination() == R.id.updateSuccessfulFragment || destination() == R.id.clientListFragment, 60_000));
        // The order must be among those kept for "orders", matched by its client and its two
        // items.
        assertTrue(kept("orders").toString(), kept("orders").stream().anyMatch(o -> "1004".equals(o.get("cli").getAsString()) && o.getAsJsonArray("items").size() == 2));
        // Reloads the order by id, so the flag is the one stored after sending, not the one in the
        // object read earlier.
        assertEquals(1, order(taken.getId()).flagEnviado);
    }

    /** The Pedidos row the sent column should show: the lines of the orders stored as sent, if any. */
    private static java.util.List<String> sentOrderLines() {
        // The sub-select keeps only the lines of sent orders: for example, sent orders of 3 and 2
        // lines give "[5, Pedidos ítems]".
        int lines = new Select().from(com.fenmelor.pic.model.PedidoItem.class).where("pedido IN (SELECT Id FROM Pedido WHERE flagEnviado = 1)").count();
        // With no sent lines the expected list is empty, matching a sent column that has no
        // Pedidos row.
        return lines == 0 ? java.util.Collections.emptyList() : java.util.Collections.singletonList("[" + lines + ", Pedidos ítems]");
    }

    /** The Pedidos row of the send screen's sent column, if any. */
    private static java.util.List<String> sentRows() {
        RecyclerView sent = view(current(), R.id.sent_recycler_view);
        java.util.List<String> rows = new java.util.ArrayList<>();
        // A hidden sent column counts as having no rows; only children the RecyclerView has laid
        // out are read.
        if (sent.getVisibility() == android.view.View.VISIBLE)
            for (int i = 0; i < sent.getChildCount(); i++)
                if (texts(sent.getChildAt(i)).toString().contains("Pedidos ítems")) rows.add(texts(sent.getChildAt(i)).toString());
        return rows;
    }

    @Test
    public void theClientDetailShowsThePendingOrdersAndDeletesThoseOfAMissingClient() {
        // One order for an existing client and one for code "99999", so the detail lists two
        // clients and only one can be deleted.
        toHome();
        String client = aClient();
        long kept = storeOrder(client);
        long orphan = storeOrder("99999");
        toSendScreen();
        list(R.id.pending_recycler_view, 1).getChildAt(0).performClick();
        assertTrue(waitFor(() -> destination() == R.id.detailsOrdersByClientDialogFragment));
        RecyclerView clients = list(R.id.recycler_view, 2);
        assertEquals(2, clients.getAdapter().getItemCount());

        android.view.View orphanRow = null;
        for (int i = 0; i < clients.getChildCount(); i++)
            if (texts(clients.getChildAt(i)).toString().contains("99999")) orphanRow = clients.getChildAt(i);
        orphanRow.findViewById(R.id.delete_button).performClick();
        // The delete asks for confirmation in a MaterialDialog; its positive button runs the
        // deletion.
        com.afollestad.materialdialogs.MaterialDialog confirm = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(confirm, com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        assertTrue(waitFor(() -> order(orphan) == null));
        assertTrue(order(kept) != null);
        // The detail list must drop to one row, while the kept client's order stays in the store.
        assertTrue(waitFor(() -> list(R.id.recycler_view, 1).getAdapter().getItemCount() == 1));
    }

    /** Where the organisation blocks sync, a missing client's order goes line by line, with its lines' discounts and taxes. */
    @Test
    public void deletingTheOrdersOfAMissingClientWhileSyncIsBlockedDropsTheirDiscountsAndTaxes() {
        toHome();
        setSetting("App.SyncBlocked", "1");
        long orphan = storeOrder("99999");
        // The first line of the stored order is the one the discount and the RalraVik row are
        // attached to.
        long line = com.fenmelor.pic.model.MyApp.getInstance().pedidosSource.getPedidoItemsList(order(orphan)).get(0).getId();
        new com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount(line, 1, 10.0, 24.1, 10.0, 10.0, 0, true, null, null, null, null).save();
        new com.fenmelor.pic.model.orders.ralraVik.RalraVik(line, "IVA", 45.5).save();
        toSendScreen();
        list(R.id.pending_recycler_view, 1).getChildAt(0).performClick();
        assertTrue(waitFor(() -> destination() == R.id.detailsOrdersByClientDialogFragment));
        list(R.id.recycler_view, 1).getChildAt(0).findViewById(R.id.delete_button).performClick();
        com.afollestad.materialdialogs.MaterialDialog confirm = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(confirm, com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        assertTrue(waitFor(() -> order(orphan) == null));
        // Both counts go by that line's id, so they show the rows that belonged to the deleted
        // line were removed with it.
        assertEquals(0, new Select().from(com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount.class).where("orderItem = ?", line).count());
        assertEquals(0, new Select().from(com.fenmelor.pic.model.orders.ralraVik.RalraVik.class).where("orderItem = ?", line).count());
    }

    @Test
    public void theSurveySendScreenSendsTheAnswers() {
        toHome();
        String client = aClient();
        com.fenmelor.pic.model.Answer answer = new com.fenmelor.pic.model.Answer("101", client, "1", "", "5", "Si", null);
        // Marks the answer ready before saving, so it is stored in the state the send screen picks
        // up.
        answer.setAsReadyToSend();
        answer.save();
        // SurveyList's send button
        android.content.Intent send = new android.content.Intent(current(), SendActivity.class).putExtra("pantalla", 4);
        // Built directly from the intent, since the test environment does not start activities on
        // its own.
        SendActivity screen = org.robolectric.Robolectric.buildActivity(SendActivity.class, send).setup().get();
        // The screen finishes itself once sending ends; 30 s is the limit.
        assertTrue(waitFor(screen::isFinishing, 30_000));
        assertTrue(kept("answers").toString(), kept("answers").stream().anyMatch(a -> client.equals(a.get("clienteCodigo").getAsString())));
        com.fenmelor.pic.model.Answer stored = new com.activeandroid.query.Select().from(com.fenmelor.pic.model.Answer.class).where("Id = ?", answer.getId()).executeSingle();
        assertEquals(1, stored.flagEnviado);
    }
}
