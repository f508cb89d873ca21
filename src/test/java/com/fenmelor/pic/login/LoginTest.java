package com.fenmelor.pic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;

/** J02: the organisation sign-in against the server stand-in. */
public class LoginTest extends AppTestCase {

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

    @Test
    public void signsInWithOrganisationUserPinAndCode() {
        signIn("101", "1234");
        assertEquals(R.id.updateFragment, destination());
    }
}
