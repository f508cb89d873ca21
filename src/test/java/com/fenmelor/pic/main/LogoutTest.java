/*
 * Drives the drawer's log out and change of user from Home and checks each answer. One is a
 * confirm dialog followed by a login screen; another is a warning that keeps the seller on Home
 * when an order is pending. The last is a prompt that drops an unconfirmed order together with its
 * tax rows. Orders are written to the database through the app's PedidoRepository before the tap,
 * so the logout check finds them.
 */
package com.fenmelor.pic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;

/** The drawer's log out and change of user check the pending data, ask, and return to the login. */
public class LogoutTest extends AppTestCase {

    @Test
    public void logoutFromTheDrawerReturnsToTheLogin() {
        MainActivity a = HomeSteps.toHome();
        click(a, R.id.textViewOptionLogout);
        assertTrue(HomeSteps.dialogShows(a, a.getString(R.string.ask_for_logout)));
        click(a, R.id.btn_ok);
        // Log out lands on a user step, not on the organisation step that the change-of-user test
        // expects.
        assertTrue(waitFor(() -> destination(a) == R.id.loginFragmentStep2 || destination(a) == R.id.loginFragmentWithEmail));
    }

    @Test
    public void changeOfUserClearsTheSessionBackToTheOrganisation() {
        MainActivity a = HomeSteps.toHome();
        click(a, R.id.textViewOptionChangeUser);
        assertTrue(HomeSteps.dialogShows(a, a.getString(R.string.ask_for_changeuser)));
        click(a, R.id.btn_ok);
        assertTrue(waitFor(() -> destination(a) == R.id.loginFragmentStep1 || destination(a) == R.id.loginFragmentAreYouSeller));
        assertEquals("", new app.splash.SplashViewModel().altCheckinCode());
    }

    /** An order not yet sent keeps the seller in the session: a warning, and Home stays. */
    @Test
    public void anUnsentOrderBlocksTheLogout() {
        MainActivity a = HomeSteps.toHome();
        // Any client from the downloaded data will do; the order only needs one.
        com.fenmelor.pic.model.Cliente cliente = new com.activeandroid.query.Select().from(com.fenmelor.pic.model.Cliente.class).executeSingle();
        // Persisting the order without sending it is what makes it pending for the logout check.
        com.fenmelor.pic.model.MyApp.getInstance().pedidosSource.persistPedido(new com.fenmelor.pic.model.Pedido("101", cliente, com.fenmelor.pic.model.Pedido.TIPO_OPERACION_VENTA));
        click(a, R.id.textViewOptionLogout);
        assertTrue(HomeSteps.dialogShows(a, a.getString(R.string.info_no_logout_por_pedidos)));
        // Here OK only dismisses the warning; the session stays.
        click(a, R.id.btn_ok);
        assertTrue(waitFor(() -> destination(a) == R.id.homeFragment));
    }

    /** Where the organisation lets the seller drop unconfirmed orders to log out, an order goes with its lines' taxes. */
    @Test
    public void droppingAnUnconfirmedOrderDropsItsTaxes() {
        MainActivity a = HomeSteps.toHome();
        // Set after the download so it is in force at the tap, turning the block into an offer to
        // drop the order.
        com.fenmelor.pic.send.SendSteps.setSetting("App.PendingOrderConfirm", "1");
        com.fenmelor.pic.send.SendSteps.setSetting("App.DeviceInfo", "1"); // lines keep their taxes and combos
        com.fenmelor.pic.model.Cliente cliente = new com.activeandroid.query.Select().from(com.fenmelor.pic.model.Cliente.class).executeSingle();
        com.fenmelor.pic.model.Pedido pedido = new com.fenmelor.pic.model.Pedido("101", cliente, com.fenmelor.pic.model.Pedido.TIPO_OPERACION_VENTA);
        app.repository2.PedidoRepository pedidos = com.fenmelor.pic.model.MyApp.getInstance().pedidosSource;
        pedidos.addPedidoItem(pedido, "1101", "2", "0", "", "", "L1", "0", "", "", "", null, 1790, 895, "", null);
        pedidos.persistPedido(pedido);
        // The line has a database id only after persistPedido, so it is read back here to link the
        // RalraVik row.
        long itemId = pedidos.getPedidoItemsList(pedido).get(0).getId();
        new com.fenmelor.pic.model.orders.ralraVik.RalraVik(itemId, "IVA", 375.9).save();
        click(a, R.id.textViewOptionLogout);
        assertTrue(HomeSteps.dialogShows(a, a.getString(R.string.update_warning_message_order_pending_confirm_title)));
        click(a, R.id.btn_ok);
        assertTrue(HomeSteps.dialogShows(a, a.getString(R.string.ask_for_logout)));
        // Counted while the logout question is still up, so the rows go when the drop is accepted,
        // not at log out.
        assertEquals(0, new com.activeandroid.query.Select().from(com.fenmelor.pic.model.orders.ralraVik.RalraVik.class).where("orderItem = ?", itemId).count());
    }
}
