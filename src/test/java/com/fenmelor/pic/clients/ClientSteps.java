package com.fenmelor.pic.clients;

import static com.fenmelor.pic.AppTestCase.current;
import static com.fenmelor.pic.AppTestCase.destination;
import static com.fenmelor.pic.AppTestCase.dialogTexts;
import static com.fenmelor.pic.AppTestCase.screen;
import static com.fenmelor.pic.AppTestCase.host;
import static com.fenmelor.pic.AppTestCase.signIn;
import static com.fenmelor.pic.AppTestCase.click;
import static com.fenmelor.pic.AppTestCase.view;
import static com.fenmelor.pic.AppTestCase.waitFor;

import android.view.View;
import android.widget.ListView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.main.MainActivity;

/**
 * The way to a client's screens through the real UI: Home → PDV card → client list → client profile.
 * Static steps for tests of any part (they throw AssertionError, naming the screen, where the way stops).
 */
public final class ClientSteps {
    private ClientSteps() {}

    /** Signs seller 101 in, downloads the day (declining the article images it offers) and waits for Home. */
    public static void toHome() {
        toHome("101", "1234");
    }

    /** Signs the user in, downloads the day (declining the article images it offers) and waits for Home. */
    public static void toHome(String user, String pin) {
        if ("101".equals(user)) signIn(user, pin);
        else {
            // users without the second factor go from the PIN straight to the download
            com.fenmelor.pic.AppTestCase.enterUserAndPin(user, pin);
        }
        awaitHome();
    }

    /** Signs supervisor 201 in as a non-seller does (e-mail, then the role the server gives), downloads and waits for Home. */
    public static void toHomeAsSupervisor() {
        com.fenmelor.pic.login.LoginSteps.toEmailLogin(false);
        com.fenmelor.pic.login.LoginSteps.emailLogin("carla@demo.example", "carla123");
        if (!waitFor(() -> destination() == R.id.roleChangeFragment && current().findViewById(R.id.role_spinner) != null
                && ((android.widget.Spinner) current().findViewById(R.id.role_spinner)).getAdapter() != null))
            throw new AssertionError("no role choice, on " + destination() + dialogTexts(current()));
        com.fenmelor.pic.login.LoginSteps.clickOnScreen(R.id.apply_button);
        awaitHome();
    }

    /** Lets the download run to Home, declining the article images it offers. */
    static void awaitHome() {
        long end = System.currentTimeMillis() + 180_000;
        boolean declined = false;
        while (System.currentTimeMillis() < end && destination() != R.id.homeFragment) {
            if (!declined && current() != null && dialogTexts(current()).contains("Descarga de imágenes")) declined = clickText("Cancelar");
            waitFor(() -> false, 300);
        }
        if (destination() != R.id.homeFragment) throw new AssertionError("no home, on " + destination() + dialogTexts(current()));
    }

    /** Clicks the view showing the text in a dialog fragment on screen. */
    public static boolean clickText(String text) {
        for (androidx.fragment.app.Fragment f : host(current()).getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                View v = withText(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (v != null) { v.performClick(); waitFor(() -> false, 200); return true; }
            }
        }
        return false;
    }

    /** The view under {@code v} showing exactly the text, or null. */
    public static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** From Home, the PDV card opens the client list of the day's route. */
    public static MainActivity toClientList() {
        if (destination() != R.id.homeFragment) toHome();
        View card = view(current(), R.id.card_pdv);
        card.performClick();
        if (!waitFor(() -> destination() == R.id.clientListFragment))
            throw new AssertionError("no client list, on " + destination() + dialogTexts(current()));
        waitFor(() -> clientRow(null) >= 0, 10_000);
        return current();
    }

    /** Chooses an entry of the screen's menu (the toolbar's), as the seller does. */
    public static void menu(int itemId) {
        androidx.appcompat.widget.Toolbar toolbar = current().getToolbar();
        waitFor(() -> toolbar.getMenu().findItem(itemId) != null, 5_000);
        if (!toolbar.getMenu().performIdentifierAction(itemId, 0)) throw new AssertionError("no menu entry " + current().getResources().getResourceEntryName(itemId));
        waitFor(() -> false, 200);
    }

    /** From the client list's menu, the zone and visit day the seller picks ("Sur - Todos los días"); the list reloads with them. */
    public static void chooseZoneDay(String option) {
        menu(R.id.filtroZonaDia);
        org.robolectric.shadows.ShadowActivity.IntentForResult filtro = org.robolectric.Shadows.shadowOf(current()).getNextStartedActivityForResult();
        com.fenmelor.pic.views.ListaClientes_Visitas visitas = org.robolectric.Robolectric.buildActivity(com.fenmelor.pic.views.ListaClientes_Visitas.class, filtro.intent).setup().get();
        ListView dias = visitas.findViewById(R.id.lvVisitasDias);
        int at = -1;
        for (int i = 0; i < dias.getAdapter().getCount(); i++) if (option.equals(dias.getAdapter().getItem(i))) at = i;
        if (at < 0) throw new AssertionError("no " + option + " among the zones and days");
        dias.performItemClick(dias.getAdapter().getView(at, null, dias), at, at);
        if (!visitas.isFinishing()) throw new AssertionError("the zone and day screen stays");
        org.robolectric.Shadows.shadowOf(current()).receiveResult(filtro.intent, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(visitas).getResultIntent());
    }

    /** The position of the row of client {@code codigo} in the list (of any row when null), -1 if none. */
    public static int clientRow(String codigo) {
        ListView list = current().findViewById(R.id.lvCustomTema);
        if (list == null || list.getAdapter() == null) return -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            String tag = item instanceof rows.ArticleItem ? ((rows.ArticleItem) item).getTag() : null;
            if (codigo == null ? tag != null : codigo.equals(tag)) return i;
        }
        return -1;
    }

    /** Taps client {@code codigo} in the client list and waits for its profile (ProfilePdvFragment). */
    public static MainActivity openClient(String codigo) {
        if (!waitFor(() -> clientRow(codigo) >= 0, 10_000))
            throw new AssertionError("client " + codigo + " not in the list on " + screen(current()));
        ListView list = current().findViewById(R.id.lvCustomTema);
        int position = clientRow(codigo);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        // the client's notes and account balance come in a dialog as the client is read: the seller reads it and accepts
        if (!waitFor(() -> profileReady() || overProfile()))
            throw new AssertionError("profile not loaded, on " + destination() + dialogTexts(current()));
        if (overProfile()) {
            click(current(), R.id.btn_ok);
            if (!waitFor(ClientSteps::profileReady)) throw new AssertionError("no profile, on " + destination() + dialogTexts(current()));
        }
        return current();
    }

    /** The profile is on screen with its client loaded: its buttons answer (their listeners are set once the client is read). */
    public static boolean profileReady() {
        View checkin = current() == null ? null : current().findViewById(R.id.buttonCheckIn);
        return destination() == R.id.profilePdvFragment && checkin != null && checkin.hasOnClickListeners();
    }

    /** The dialog fragment the profile shows under this tag, once its view is up. */
    static androidx.fragment.app.DialogFragment dialog(String tag) {
        androidx.fragment.app.DialogFragment[] found = new androidx.fragment.app.DialogFragment[1];
        waitFor(() -> (found[0] = (androidx.fragment.app.DialogFragment) screen(current()).getChildFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getDialog() != null && found[0].getView() != null);
        org.junit.Assert.assertNotNull("no dialog " + tag, found[0]);
        return found[0];
    }

    /** A dialog (customDialogFragment) is open over the client's profile. */
    public static boolean overProfile() {
        return destination() == R.id.customDialogFragment && host(current()).getNavController().getPreviousBackStackEntry() != null
                && host(current()).getNavController().getPreviousBackStackEntry().getDestination().getId() == R.id.profilePdvFragment;
    }

    /** In the client list, a long press on client {@code codigo}'s row and "Editar" of its menu: the intent of the edit form the list starts. */
    public static android.content.Intent editClient(String codigo) {
        if (!waitFor(() -> clientRow(codigo) >= 0, 10_000))
            throw new AssertionError("client " + codigo + " not in the list on " + screen(current()));
        ListView list = current().findViewById(R.id.lvCustomTema);
        int row = clientRow(codigo);
        View rowView = list.getAdapter().getView(row, null, list);
        list.getOnItemLongClickListener().onItemLongClick(list, rowView, row, row);
        android.view.MenuItem editar = new org.robolectric.fakes.RoboMenuItem(12) {
            @Override public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
                return new android.widget.AdapterView.AdapterContextMenuInfo(rowView, row, row);
            }
        };
        screen(current()).onContextItemSelected(editar);
        org.robolectric.shadows.ShadowActivity.IntentForResult edita = org.robolectric.Shadows.shadowOf(current()).getNextStartedActivityForResult();
        if (edita == null) throw new AssertionError("no edit form for " + codigo);
        return edita.intent;
    }

    /** Signs in, downloads, and opens the profile of client {@code codigo} (1002 is on the route every day). */
    public static MainActivity toProfile(String codigo) {
        toClientList();
        return openClient(codigo);
    }
}
