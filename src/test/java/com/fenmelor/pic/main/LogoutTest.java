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
        com.fenmelor.pic.model.Cliente cliente = new com.activeandroid.query.Select().from(com.fenmelor.pic.model.Cliente.class).executeSingle();
        com.fenmelor.pic.model.MyApp.getInstance().pedidosSource.persistPedido(new com.fenmelor.pic.model.Pedido("101", cliente, com.fenmelor.pic.model.Pedido.TIPO_OPERACION_VENTA));
        click(a, R.id.textViewOptionLogout);
        assertTrue(HomeSteps.dialogShows(a, a.getString(R.string.info_no_logout_por_pedidos)));
        click(a, R.id.btn_ok);
        assertTrue(waitFor(() -> destination(a) == R.id.homeFragment));
    }
}
