package com.fenmelor.pic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Pedido;

import org.junit.Test;

/**
 * The tools menu, opened from the send screen, resets the sent flag of the orders and deletes them;
 * with check-in on, unsent orders keep the deletion from running.
 */
public class ToolsTest extends SendSteps {

    /** Chooses the tool by the text of its row, as the seller reads it, and confirms it. */
    private static void confirm(int toolName) {
        android.view.View row = com.fenmelor.pic.clients.ClientSteps.withText(screen(current()).getView(), current().getString(toolName));
        if (row == null) throw new AssertionError("no row " + current().getString(toolName) + " in " + texts(screen(current()).getView()));
        row.performClick();
        if (!waitFor(() -> destination() == R.id.customDialogFragment)) throw new AssertionError("no confirmation, on " + destination());
        click(current(), R.id.btn_ok);
        waitFor(() -> destination() == R.id.toolsFragment);
    }

    /** From Home, a client's order marked as sent, then the tools menu from the send screen; the order's id. */
    private static long sentOrderInTools() {
        toHome();
        long id = storeOrder(aClient());
        Pedido sent = order(id);
        sent.flagEnviado = 1;
        sent.save();
        toSendScreen();
        open(R.id.textViewOptionTools, R.id.toolsFragment);
        return id;
    }

    @Test
    public void resetsTheSentFlagThenDeletesTheOrders() {
        long id = sentOrderInTools();

        confirm(R.string.item_send_tool_reset_flag_pedidos);
        assertTrue(waitFor(() -> order(id).flagEnviado == 0));

        confirm(R.string.item_send_tool_borrar_pedidos);
        String refused = current().getString(R.string.form_enviar_pending_checkout_message_one);
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> dialogTexts(current()).contains(refused)));
        assertEquals(0, order(id).flagEnviado);

        setSetting("Pedidos.CheckIn", "0");
        com.fenmelor.pic.orders.OrderSteps.tapInDialog(current().getString(R.string.accept));
        confirm(R.string.item_send_tool_borrar_pedidos);
        assertTrue(waitFor(() -> order(id) == null));
        assertEquals(0, new com.activeandroid.query.Select().from(com.fenmelor.pic.model.PedidoItem.class).count());
        assertNull(order(id));
    }

    /** With check-in on, orders already sent don't hold the deletion back: only unsent ones do. */
    @Test
    public void deletesSentOrdersWithCheckInOn() {
        long id = sentOrderInTools();

        confirm(R.string.item_send_tool_borrar_pedidos);
        assertTrue(waitFor(() -> order(id) == null));
    }

    /** The phone-call tool deletes the calls stored on the device. */
    @Test
    public void deletesThePhoneCalls() {
        toHome();
        com.fenmelor.pic.model.contactos.ContactoLlamada call = new com.fenmelor.pic.model.contactos.ContactoLlamada();
        call.codigoCliente = aClient();
        call.telefono = "0341-4000000";
        call.save();
        toSendScreen();
        open(R.id.textViewOptionTools, R.id.toolsFragment);

        confirm(R.string.item_send_tool_borrar_llamadas_tel);
        assertTrue(waitFor(() -> new com.activeandroid.query.Select().from(com.fenmelor.pic.model.contactos.ContactoLlamada.class).count() == 0));
    }
}
