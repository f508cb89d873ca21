package com.fenmelor.pic.roleChange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Spinner;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.login.LoginSteps;
import com.fenmelor.pic.model.EmployeeRole;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.StringUtils;
import com.fenmelor.pic.model.contactos.ContactoLlamada;

import org.junit.Test;

/** A non-seller signs in with e-mail, picks one of the employee roles the server gave and goes on to the download. */
public class RoleChangeTest extends AppTestCase {

    @Test
    public void nonSellerPicksRoleAndGoesToUpdate() {
        LoginSteps.toEmailLogin(false);
        String requests = LoginSteps.serverLog(() -> {
            LoginSteps.emailLogin("carla@demo.example", "carla123");
            assertTrue("on " + destination() + dialogTexts(current()), waitFor(() -> destination() == R.id.roleChangeFragment));
            assertTrue(waitFor(() -> ((Spinner) view(current(), R.id.role_spinner)).getAdapter() != null));
            Spinner roles = view(current(), R.id.role_spinner);
            assertEquals(1, roles.getAdapter().getCount());
            assertEquals("DistribuidorSupervisor", ((EmployeeRole) roles.getSelectedItem()).getRole());

            LoginSteps.clickOnScreen(R.id.apply_button);
            assertTrue("on " + destination() + dialogTexts(current()), waitFor(() -> destination() == R.id.updateFragment));
        });
        // the e-mail and password went in the request bodies, not in the URLs the server logs
        assertTrue(requests, requests.contains("/GetEmployeeRoles") && requests.contains("/MobileLogin"));
        assertFalse(requests, requests.contains("carla"));
        android.content.SharedPreferences session = MyApp.getInstance().getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
        assertEquals("DistribuidorSupervisor", session.getString("companyId", null));   // the role
        assertEquals("201", session.getString("refreshToken", null));                    // the distributor / seller code
        // the licence key kept for the new role: its settings' telephone, and the new role's access token
        android.content.SharedPreferences keys = MyApp.getInstance().getSharedPreferences("keysP", Context.MODE_PRIVATE);
        assertTrue(StringUtils.decode(keys.getString("empresa_caracteristica", null)).endsWith("|+5491100000000"));
        assertEquals(session.getString("language", null), StringUtils.decode(keys.getString("pin", null)));
    }

    /** Data still to be sent (a call a former session left unsent) keeps the role from changing: the screen says why and stays. */
    @Test
    public void pendingDataKeepsTheRole() {
        ContactoLlamada call = new ContactoLlamada();
        call.codigoCliente = "C001";
        call.telefono = "0341-4000000";
        call.flagEnvio = 0;
        call.save();
        LoginSteps.toEmailLogin(false);
        LoginSteps.emailLogin("carla@demo.example", "carla123");
        assertTrue("on " + destination() + dialogTexts(current()), waitFor(() -> destination() == R.id.roleChangeFragment));
        assertTrue(waitFor(() -> ((Spinner) view(current(), R.id.role_spinner)).getAdapter() != null));
        LoginSteps.clickOnScreen(R.id.apply_button);
        String why = current().getString(R.string.info_no_logout_por_llamadas);
        assertTrue("on " + destination() + dialogTexts(current()), waitFor(() -> dialogTexts(current()).contains(why)));
        assertTrue(view(current(), R.id.role_spinner).isEnabled());
        assertEquals("", MyApp.getInstance().getSharedPreferences("session_prefs", Context.MODE_PRIVATE).getString("companyId", ""));
    }
}
