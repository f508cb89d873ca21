package com.fenmelor.pic.login;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

/** Steps of the login screens shared by the login and role-change tests (AppTestCase's helpers, one level up). */
public final class LoginSteps {
    private LoginSteps() {}

    /**
     * From the launcher to the e-mail login: "Vendedor", then the seller-code-or-e-mail screen's "Ingresar con e-mail"
     * (a seller) when viaCodeOrEmail, else straight from the are-you-seller screen's "Supervisor" (not a seller).
     */
    public static void toEmailLogin(boolean viaCodeOrEmail) {
        AppTestCase.launch();
        if (!AppTestCase.waitFor(() -> AppTestCase.destination() == R.id.loginFragmentAreYouSeller))
            throw new AssertionError("no seller question, on " + AppTestCase.destination());
        if (viaCodeOrEmail) {
            AppTestCase.clickText(AppTestCase.current(), AppTestCase.current().getString(R.string.vendedor));
            if (!AppTestCase.waitFor(() -> AppTestCase.destination() == R.id.loginFragmentSellerCodeOrEmail)) throw new AssertionError("no seller code");
            AppTestCase.clickText(AppTestCase.current(), AppTestCase.current().getString(R.string.login_con_email));
        } else {
            AppTestCase.clickText(AppTestCase.current(), AppTestCase.current().getString(R.string.supervisor));
        }
        if (!AppTestCase.waitFor(() -> AppTestCase.destination() == R.id.loginFragmentWithEmail))
            throw new AssertionError("no e-mail login, on " + AppTestCase.destination());
    }

    /** Clicks a view of the screen on show (not of the activity around it). */
    public static void clickOnScreen(int id) {
        AppTestCase.screen(AppTestCase.current()).requireView().findViewById(id).performClick();
        AppTestCase.waitFor(() -> true);
    }

    /** Types the e-mail and password and presses the login button. */
    public static void emailLogin(String email, String password) {
        AppTestCase.type(AppTestCase.current(), R.id.email_edit_text, email);
        AppTestCase.type(AppTestCase.current(), R.id.password_edit_text, password);
        AppTestCase.click(AppTestCase.current(), R.id.login_button);
    }

    /** Runs the steps and gives back what was printed meanwhile: the server stand-in prints the request line of each call it answers. */
    public static String serverLog(Runnable steps) {
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = System.out;
        System.setOut(new java.io.PrintStream(log, true));
        try {
            steps.run();
        } finally {
            System.setOut(out);
        }
        return log.toString();
    }

    /** Waits for the error dialog showing message, accepts it and waits for the screen under it. */
    public static void expectDialog(String message, int screen) {
        if (!AppTestCase.waitFor(() -> AppTestCase.destination() == R.id.customDialogFragment
                && AppTestCase.dialogTexts(AppTestCase.current()).contains(message)))
            throw new AssertionError("no dialog \"" + message + "\", on " + AppTestCase.destination() + " " + AppTestCase.dialogTexts(AppTestCase.current()));
        for (androidx.fragment.app.Fragment f : AppTestCase.host(AppTestCase.current()).getChildFragmentManager().getFragments())
            if (f instanceof com.fenmelor.pic.util.dialog.CustomDialogFragment) ((com.fenmelor.pic.util.dialog.CustomDialogFragment) f).binding.aceptar.performClick();
        if (!AppTestCase.waitFor(() -> AppTestCase.destination() == screen))
            throw new AssertionError("dialog not closed, on " + AppTestCase.destination());
    }
}
