package com.fenmelor.pic.orders;

import static com.fenmelor.pic.AppTestCase.current;
import static com.fenmelor.pic.AppTestCase.destination;
import static com.fenmelor.pic.AppTestCase.dialogTexts;
import static com.fenmelor.pic.AppTestCase.view;
import static com.fenmelor.pic.AppTestCase.waitFor;

import android.view.View;

import com.fenmelor.axum2.R;

/** Steps on a client's profile towards its operations (orders, returns, no-purchase reasons). */
public final class OrderSteps {
    private OrderSteps() {}

    /** Signs seller 101 in and downloads the day up to Home, declining the article images the app offers. */
    public static void toHome() {
        toHome("101", "1234");
    }

    /**
     * Signs a seller in (seller 102 has no second factor: no code step) and downloads the day up
     * to Home, declining the article images the app offers.
     */
    public static void toHome(String user, String pin) {
        if (user.equals("101")) com.fenmelor.pic.AppTestCase.signIn(user, pin);
        else {
            com.fenmelor.pic.AppTestCase.enterUserAndPin(user, pin);
            if (!waitFor(() -> destination() == R.id.updateFragment)) throw new AssertionError("no download, on " + destination() + dialogTexts(current()));
        }
        downloadToHome(!user.equals("101"));
    }

    /**
     * From the download on screen to Home, declining the article images the app offers. A seller who takes the employees'
     * census (seller 102) is prompted for it on the first Home, and declines ("Dismiss").
     */
    public static void downloadToHome(boolean census) {
        waitFor(() -> destination() == R.id.updateSuccessfulFragment || destination() == R.id.homeFragment
                || dialogTexts(current()).contains(current().getString(R.string.ask_for_images_download)), 180_000);
        if (dialogTexts(current()).contains(current().getString(R.string.ask_for_images_download))) tapInDialog(current().getString(R.string.cancel));
        if (!waitFor(() -> destination() == R.id.homeFragment || destination() == R.id.rateMyAppDialogFragment, 60_000))
            throw new AssertionError("no home, on " + destination() + dialogTexts(current()));
        if (census && waitFor(() -> destination() == R.id.rateMyAppDialogFragment, 15_000)) {
            com.fenmelor.pic.AppTestCase.click(current(), R.id.btn_dismiss);
            if (!waitFor(() -> destination() == R.id.homeFragment)) throw new AssertionError("prompt not dismissed, on " + destination() + dialogTexts(current()));
        }
    }

    /** Taps the button of the dialog on screen that reads {@code text}. */
    public static void tapInDialog(String text) {
        for (androidx.fragment.app.Fragment f : com.fenmelor.pic.AppTestCase.host(current()).getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                View button = find(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (button != null) { button.performClick(); waitFor(() -> true); return; }
            }
        }
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View button = latest == null ? null : find(latest.getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no '" + text + "' in " + dialogTexts(current()));
        button.performClick();
        waitFor(() -> true);
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signed in and on Home, opens client {@code codigo}'s profile from the client list. */
    public static void toProfile(String codigo) {
        if (codigo.compareTo("1004") >= 0) toHome("102", "5678"); else toHome();
        com.fenmelor.pic.clients.ClientSteps.toProfile(codigo);
    }

    /** A dialog the profile shows itself (check-in, location). */
    public static android.app.Dialog childDialog() {
        for (androidx.fragment.app.Fragment f : com.fenmelor.pic.AppTestCase.screen(current()).getChildFragmentManager().getFragments())
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) return ((androidx.fragment.app.DialogFragment) f).getDialog();
        return null;
    }

    /** Accepts the client's notice (observations, balance) the profile shows over itself. */
    public static void acceptNotice() {
        if (dialogTexts(current()).contains(current().getString(R.string.informacion))) tapInDialog(current().getString(R.string.accept));
    }

    /**
     * Taps a shortcut of the profile (e.g. R.id.imageButtonNuevoPedido); where the app asks for a
     * check-in first, checks in and taps it again. Waits for {@code target}.
     */
    public static void openFromProfile(int shortcut, int target) {
        // The profile shows its notice again when it reloads (after the check-in): accepted, then the tap is repeated.
        for (int attempt = 0; attempt < 3 && destination() != target; attempt++) {
            waitFor(() -> !dialogTexts(current()).isEmpty(), 2_000);
            acceptNotice();
            checkIn();
            view(current(), shortcut).performClick();
            waitFor(() -> destination() == target || destination() == R.id.perfectStoreFragment || !dialogTexts(current()).isEmpty(), 15_000);
            // the organisation's Perfect Store module shows the store first; its button goes on to the operation
            if (destination() == R.id.perfectStoreFragment && target != R.id.perfectStoreFragment) {
                view(current(), R.id.btn_order).performClick();
                waitFor(() -> destination() == target, 15_000);
            }
        }
        if (destination() != target)
            throw new AssertionError("not on " + current().getResources().getResourceEntryName(target) + ", on " + destination() + dialogTexts(current()));
    }

    /**
     * Checks in at the client on its profile where the app asks for it (there is no location
     * here: the seller goes on anyway).
     */
    public static void checkIn() {
        View checkIn = current().findViewById(R.id.buttonCheckIn);
        if (checkIn == null || checkIn.getVisibility() != View.VISIBLE) return;
        org.robolectric.Shadows.shadowOf(com.fenmelor.pic.model.MyApp.getInstance()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        checkIn.performClick();
        waitFor(() -> current().findViewById(R.id.buttonCheckOut).getVisibility() == View.VISIBLE || childDialog() != null, 45_000);
        if (childDialog() != null) {
            find(childDialog().getWindow().getDecorView(), "Continuar de todos modos").performClick();
            waitFor(() -> current().findViewById(R.id.buttonCheckOut).getVisibility() == View.VISIBLE, 15_000);
        }
        acceptNotice();
        if (current().findViewById(R.id.buttonCheckOut).getVisibility() != View.VISIBLE)
            throw new AssertionError("no check-in, on " + destination() + dialogTexts(current()));
    }

    /**
     * From the Perfect Store page an order came back to: back to the profile, then the check-out (there is no
     * location here: the seller goes on anyway), which leaves the client for the client list.
     */
    public static void checkOutFromPerfectStore() {
        if (!waitFor(() -> destination() == R.id.perfectStoreFragment)) throw new AssertionError("not on the Perfect Store, on " + destination());
        current().getOnBackPressedDispatcher().onBackPressed();
        if (!waitFor(com.fenmelor.pic.clients.ClientSteps::profileReady)) throw new AssertionError("no profile, on " + destination());
        acceptNotice();
        com.fenmelor.pic.AppTestCase.click(current(), R.id.buttonCheckOut);
        if (!waitFor(() -> childDialog() != null, 60_000)) throw new AssertionError("no check-out dialog" + dialogTexts(current()));
        find(childDialog().getWindow().getDecorView(), current().getString(R.string.continue_with_invalid_visit)).performClick();
        if (!waitFor(() -> destination() == R.id.clientListFragment)) throw new AssertionError("not on the client list, on " + destination() + dialogTexts(current()));
    }

    /** On the order screen: adds a line (article by code, quantity) through the line screen and comes back; returns the line total the line screen showed. */
    public static String addLine(String code, String quantity) {
        if (!waitFor(() -> view(current(), R.id.btn_add_item).isClickable())) throw new AssertionError("order screen busy");
        waitFor(() -> false, 1_000);
        com.fenmelor.pic.AppTestCase.click(current(), R.id.btn_add_item);
        if (!waitFor(() -> destination() == R.id.addOrderFragment)) throw new AssertionError("no line screen, on " + destination() + dialogTexts(current()));
        com.fenmelor.pic.AppTestCase.type(current(), R.id.et_search, code);
        if (!waitFor(() -> ((android.widget.TextView) view(current(), R.id.tv_articulo)).getText().toString().startsWith(code)))
            throw new AssertionError("article " + code + " not found");
        com.fenmelor.pic.AppTestCase.type(current(), R.id.et_units, quantity);
        waitFor(() -> false, 1_000);
        String total = ((android.widget.TextView) view(current(), R.id.tv_total)).getText().toString();
        com.fenmelor.pic.AppTestCase.click(current(), R.id.btn_aceptar);
        if (!waitFor(() -> destination() == R.id.orderItemListFragment)) throw new AssertionError("not back on the order, on " + destination() + dialogTexts(current()));
        return total;
    }
}
