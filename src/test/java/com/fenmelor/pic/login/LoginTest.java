package com.fenmelor.pic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;

/** J02: the organisation sign-in against the server stand-in. */
public class LoginTest extends AppTestCase {

    private void toStep1() {
        launch();
        assertTrue(waitFor(() -> destination() == R.id.loginFragmentStep1 || destination() == R.id.loginFragmentAreYouSeller));
        if (destination() == R.id.loginFragmentAreYouSeller) {
            click(current(), R.id.buyer_button);
            assertTrue(waitFor(() -> destination() == R.id.loginFragmentSellerCodeOrEmail));
            click(current(), R.id.btn_next);
        }
        assertTrue(waitFor(() -> destination() == R.id.loginFragmentStep1));
    }

    @Test
    public void wrongOrganisationIsRefused() {
        toStep1();
        type(current(), R.id.edit_login_step1_username_text, "XXX");
        type(current(), R.id.edit_login_step1_password_text, "demo1234");
        click(current(), R.id.tv_login_step1_button);
        String refused = current().getString(R.string.licencia_invalida);
        assertTrue(waitFor(() -> dialogTexts(current()).contains(refused)));
        assertEquals(R.id.customDialogFragment, destination());
        assertEquals(R.id.loginFragmentStep1, host(current()).getNavController().getPreviousBackStackEntry().getDestination().getId());
    }
}
