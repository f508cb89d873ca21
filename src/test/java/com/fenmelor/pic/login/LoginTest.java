package com.fenmelor.pic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.clients.ClientSteps;
import com.fenmelor.pic.main.HomeSteps;
import com.fenmelor.pic.main.MainActivity;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.orders.OrderSteps;
import com.fenmelor.pic.send.SendSteps;
import com.fenmelor.pic.util.StringUtils;

import org.junit.Test;
import org.robolectric.Shadows;

import app.backup.FeatureFlags;

/** The sign-in against the server stand-in: organisation, user + PIN + code, or e-mail; its refusals. */
public class LoginTest extends AppTestCase {

    /** The organisation step refuses empty fields, a wrong organisation password and an unknown organisation. */
    @Test
    public void emptyOrWrongOrganisationIsRefused() {
        toStep1();
        click(current(), R.id.tv_login_step1_button);
        LoginSteps.expectDialog(current().getString(R.string.login_step1_empty_fields_msg), R.id.loginFragmentStep1);
        type(current(), R.id.edit_login_step1_username_text, "DEMO");
        type(current(), R.id.edit_login_step1_password_text, "wrong");
        click(current(), R.id.tv_login_step1_button);
        LoginSteps.expectDialog(current().getString(R.string.licencia_invalida_msg), R.id.loginFragmentStep1);
        type(current(), R.id.edit_login_step1_username_text, "XXX");
        type(current(), R.id.edit_login_step1_password_text, "demo1234");
        click(current(), R.id.tv_login_step1_button);
        String refused = current().getString(R.string.licencia_invalida);
        assertTrue(waitFor(() -> dialogTexts(current()).contains(refused)));
        assertEquals(R.id.customDialogFragment, destination());
        assertEquals(R.id.loginFragmentStep1, host(current()).getNavController().getPreviousBackStackEntry().getDestination().getId());
    }

    /** The organisation's licence is kept (encoded in keysP) and its settings become the feature flags. */
    @Test
    public void signsInWithOrganisationUserPinAndCode() {
        signIn("101", "1234");
        assertEquals(R.id.updateFragment, destination());
        String license = MyApp.getInstance().getSharedPreferences("keysP", Context.MODE_PRIVATE).getString("empresa_caracteristica", null);
        assertEquals("DEMO|+5491100000000", StringUtils.decode(license));
        assertEquals("DEMO", MyApp.getInstance().sessionManager.getEmpresa());
        // Pedidos.CheckIn = 1, App.Remote = 1, App.Bees not set (the download that follows rewrites the settings: wait for them)
        assertTrue(waitFor(() -> FeatureFlags.INSTANCE.isEnabled() && FeatureFlags.INSTANCE.isRemoteEnabled() && !FeatureFlags.INSTANCE.isBeesEnabled()));
    }

    /**
     * Seller 102 signs in with e-mail and password from the seller-code-or-e-mail screen: the licence names the organisation
     * the sign-in received, the day downloads (its legacy calls go to the organisation's path) up to Home, and an order
     * taken at client 1004 reaches the server.
     */
    @Test
    public void sellerSignsInWithEmail() {
        LoginSteps.toEmailLogin(true);
        LoginSteps.emailLogin("bruno@demo.example", "bruno123");
        assertTrue("on " + destination() + dialogTexts(current()), waitFor(() -> destination() == R.id.updateFragment));
        String license = MyApp.getInstance().getSharedPreferences("keysP", Context.MODE_PRIVATE).getString("empresa_caracteristica", null);
        assertEquals("DEMO|+5491100000000", StringUtils.decode(license));
        assertEquals("DEMO", MyApp.getInstance().sessionManager.getEmpresa());
        OrderSteps.downloadToHome(true);

        ClientSteps.toProfile("1004");
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);
        OrderSteps.addLine("1103", "4");
        current().getOnBackPressedDispatcher().onBackPressed(); // to the Perfect Store page the order came through
        OrderSteps.checkOutFromPerfectStore();
        SendSteps.open(R.id.ivFooterEnviarDatos, R.id.SendResumeFragment);
        SendSteps.list(R.id.pending_recycler_view, 1); // the order, pending
        click(current(), R.id.send_button);
        assertTrue(kept("orders").toString(), waitFor(() -> kept("orders").stream().anyMatch(o -> "1004".equals(o.get("cli").getAsString())), 60_000));
    }

    /**
     * Step 2 offers forgot-password (the server allows it for the organisation, its setting App.ForgotPassword kept from
     * the session the seller logged out of enables it) and refuses an empty user, a wrong user or PIN; the code step refuses
     * an empty or wrong code and sends a new one.
     */
    @Test
    public void forgotPasswordResendAndRefusals() {
        MainActivity home = HomeSteps.toHome();
        click(home, R.id.textViewOptionLogout);
        assertTrue(HomeSteps.dialogShows(home, home.getString(R.string.ask_for_logout)));
        click(home, R.id.btn_ok);
        assertTrue(waitFor(() -> destination() == R.id.loginFragmentStep2));
        assertTrue(waitFor(() -> view(current(), R.id.forgot_password_text).getVisibility() == View.VISIBLE));
        click(current(), R.id.forgot_password_text);
        assertTrue(waitFor(() -> Shadows.shadowOf(current()).peekNextStartedActivity() != null));
        Intent browser = Shadows.shadowOf(current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://accounts.service.example/Account/ForgotPassword", browser.getDataString());

        click(current(), R.id.login_button);
        LoginSteps.expectDialog(current().getString(R.string.login_step2_empty_fields_msg), R.id.loginFragmentStep2);
        String invalidUser = current().getString(R.string.usuario_invalido_msg);
        type(current(), R.id.email_input, "999");
        type(current(), R.id.password_input, "1234");
        click(current(), R.id.login_button);
        LoginSteps.expectDialog(invalidUser, R.id.loginFragmentStep2);
        type(current(), R.id.email_input, "101");
        type(current(), R.id.password_input, "0000");
        click(current(), R.id.login_button);
        LoginSteps.expectDialog(invalidUser, R.id.loginFragmentStep2);

        type(current(), R.id.email_input, "101");
        type(current(), R.id.password_input, "1234");
        click(current(), R.id.login_button);
        assertTrue(waitFor(() -> destination() == R.id.loginFragmentSendAuthenticationCode));
        click(current(), R.id.btn_verify);
        LoginSteps.expectDialog(current().getString(R.string.login_send_authentication_code_empty_fields_msg), R.id.loginFragmentSendAuthenticationCode);
        String wrong = String.format("%06d", (Integer.parseInt(server.lastPin("101")) + 1) % 1_000_000);
        int[] digits = {R.id.et_code_digit1, R.id.et_code_digit2, R.id.et_code_digit3, R.id.et_code_digit4, R.id.et_code_digit5, R.id.et_code_digit6};
        for (int i = 0; i < 6; i++) type(current(), digits[i], wrong.substring(i, i + 1));
        click(current(), R.id.btn_verify);
        LoginSteps.expectDialog(current().getString(R.string.login_invalid_authentication_code_msg), R.id.loginFragmentSendAuthenticationCode);

        // a new code is asked for: the server sends another and the screen is ready to verify it
        String sent = server.lastPin("101");
        click(current(), R.id.btn_resend);
        assertTrue(waitFor(() -> !sent.equals(server.lastPin("101"))
                && view(current(), R.id.progress_bar).getVisibility() == View.INVISIBLE && view(current(), R.id.btn_verify).isEnabled()));
    }

    /** The e-mail login refuses empty fields, a malformed address, a wrong password and a non-seller account in seller mode. */
    @Test
    public void emailErrorsAreShown() {
        LoginSteps.toEmailLogin(true);
        LoginSteps.emailLogin("", "");
        LoginSteps.expectDialog(current().getString(R.string.login_with_email_empty_fields_msg), R.id.loginFragmentWithEmail);
        LoginSteps.emailLogin("ana", "ana123");
        LoginSteps.expectDialog(current().getString(R.string.invalid_email_msg), R.id.loginFragmentWithEmail);
        LoginSteps.emailLogin("ana@demo.example", "wrong");
        LoginSteps.expectDialog(current().getString(R.string.invalid_user_account_msg), R.id.loginFragmentWithEmail);
        LoginSteps.emailLogin("carla@demo.example", "carla123");
        LoginSteps.expectDialog(current().getString(R.string.invalid_credentials_seller_msg), R.id.loginFragmentWithEmail);
    }
}
