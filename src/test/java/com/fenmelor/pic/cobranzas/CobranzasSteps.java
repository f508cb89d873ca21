package com.fenmelor.pic.cobranzas;

import static com.fenmelor.pic.AppTestCase.click;
import static com.fenmelor.pic.AppTestCase.current;
import static com.fenmelor.pic.AppTestCase.destination;
import static com.fenmelor.pic.AppTestCase.dialogTexts;
import static com.fenmelor.pic.AppTestCase.host;
import static com.fenmelor.pic.AppTestCase.type;
import static com.fenmelor.pic.AppTestCase.view;
import static com.fenmelor.pic.AppTestCase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.clients.ClientSteps;
import com.fenmelor.pic.main.MainActivity;
import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum;
import com.fenmelor.pic.zenteRex.profile.ProfilePdvFragmentDirections;

/** Steps through the collections screens as a user takes them (cards, list rows, dialogs). */
final class CobranzasSteps {
    private CobranzasSteps() {}

    /** Signs in, downloads, opens client {@code codigo}'s profile, its invoices card and the first company: the invoices screen. */
    static MainActivity toFacturas(String codigo) {
        ClientSteps.toProfile(codigo);
        openCard(R.id.cardViewFacturas, CobranzasEmpresaListEnum.FACTURAS);
        await(R.id.cobranzasEmpresaListFragment);
        waitFor(() -> rows(R.id.recycler_view) > 0, 10_000);
        clickRow(R.id.recycler_view, 0, R.id.container);
        await(R.id.cobranzasFacturasPDVFragment);
        waitFor(() -> rows(R.id.facturas_recycler) > 0, 10_000);
        return current();
    }

    /**
     * Taps a collections card of the profile. The profile hands its cards no listener while the session has no
     * seller record (none is downloaded yet): then the card's own graph action is taken from the profile.
     */
    private static void openCard(int cardId, CobranzasEmpresaListEnum kind) {
        View card = view(current(), cardId);
        if (card.hasOnClickListeners()) card.performClick();
        else androidx.navigation.fragment.NavHostFragment.findNavController(AppTestCase.screen(current()))
                .navigate(ProfilePdvFragmentDirections.actionToCobranzasPorEmpresa(kind));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the invoices screen back to the profile, and its collections card: the companies with what was collected. */
    static void backToCobros() {
        current().getOnBackPressedDispatcher().onBackPressed();
        await(R.id.cobranzasEmpresaListFragment);
        current().getOnBackPressedDispatcher().onBackPressed();
        await(R.id.profilePdvFragment);
        openCard(R.id.cardViewCobros, CobranzasEmpresaListEnum.COBROS);
        await(R.id.cobranzasEmpresaListFragment);
        waitFor(() -> rows(R.id.recycler_view) > 0, 10_000);
    }

    /** On the invoices screen: cobrar, then the payment-type picker's row {@code tipo} (its label), with the dialog of that type open. */
    static void toPaymentType(String tipo) {
        if (destination() == R.id.cobranzasFacturasPDVFragment) {
            click(current(), R.id.cobrar_button);
            await(R.id.cobranzasPagoComprobanteFragment);
        }
        waitFor(() -> false, 500);
        click(current(), R.id.panelTiposDePago);
        await(R.id.cobranzasCustomSpinnerTipoPagoDialogFragment);
        RecyclerView list = view(current(), R.id.recycler_view);
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(i);
            TextView label = vh.itemView.findViewById(R.id.label);
            if (tipo.contentEquals(label.getText())) {
                label.performClick();
                waitFor(() -> destination() != R.id.cobranzasCustomSpinnerTipoPagoDialogFragment && destination() != R.id.cobranzasPagoComprobanteFragment, 5_000);
                return;
            }
        }
        throw new AssertionError("no payment type " + tipo + " in " + dialogTexts(current()));
    }

    /** On the payment voucher: a cash value of {@code monto}. */
    static void cash(String monto) {
        toPaymentType("Efectivo");
        type(current(), R.id.etMonto, monto);
        click(current(), R.id.btn_ok);
        waitFor(() -> destination() == R.id.cobranzasPagoComprobanteFragment, 5_000);
    }

    /** On the payment voucher: a cheque number {@code numero} (its bank from the number) of {@code monto}. */
    static void cheque(String numero, String monto) {
        toPaymentType("Cheque");
        type(current(), R.id.et_cheque, numero);
        type(current(), R.id.monto_edit_text, monto);
        click(current(), R.id.confirmar_cobranza_carga_cheque_button);
        await(R.id.cobranzasPagoComprobanteFragment);
    }

    /** On the payment voucher: Cobrar, receipt number {@code numero} and OK, up to the success dialog. */
    static void register(String numero) {
        click(current(), R.id.buttonCobrar);
        await(R.id.cobranzasRegistrarPagoDialogFragment);
        type(current(), R.id.etNumeroRecibo, numero);
        click(current(), R.id.btn_ok);
        String ok = current().getString(R.string.recibo_creado_con_exito);
        if (!waitFor(() -> dialogTexts(current()).contains(ok), 10_000))
            throw new AssertionError("no receipt, on " + name(destination()) + dialogTexts(current()));
    }

    static void await(int destinationId) {
        if (!waitFor(() -> destination() == destinationId, 10_000))
            throw new AssertionError("not on " + name(destinationId) + " but on " + name(destination()) + dialogTexts(current()));
    }

    static String name(int id) {
        return id == 0 ? "nothing" : current().getResources().getResourceEntryName(id);
    }

    static String text(int id) {
        return ((TextView) view(current(), id)).getText().toString();
    }

    /** Rows of the list {@code listId} on screen (0 when it has no adapter yet). */
    static int rows(int listId) {
        try {
            RecyclerView list = view(current(), listId);
            return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        } catch (AssertionError e) {
            return 0;
        }
    }

    /** Clicks the view childId of row position of the list listId, on screen or in a dialog on screen. */
    static void clickRow(int listId, int position, int childId) {
        RecyclerView list = view(current(), listId);
        layout(list);
        RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(position);
        if (vh == null) throw new AssertionError("no row " + position + " in " + name(listId));
        vh.itemView.findViewById(childId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of row position of the list listId. */
    static java.util.List<String> rowTexts(int listId, int position) {
        RecyclerView list = view(current(), listId);
        layout(list);
        RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(position);
        if (vh == null) throw new AssertionError("no row " + position + " in " + name(listId));
        return AppTestCase.texts(vh.itemView);
    }

    /** A list off a laid-out window has no rows: measure and lay it out as a phone screen would. */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The dialog fragment on top of the navigation host, null when none. */
    static DialogFragment dialog(MainActivity a) {
        DialogFragment top = null;
        for (Fragment f : host(a).getChildFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) top = (DialogFragment) f;
        return top;
    }

    /** Clicks the view showing {@code text} in the dialog fragment on top. */
    static void clickDialogText(String text) {
        DialogFragment d = dialog(current());
        if (d == null) throw new AssertionError("no dialog for " + text);
        View v = find(d.getDialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + AppTestCase.texts(d.getDialog().getWindow().getDecorView()));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date field and sets day/month (from 1)/year on the date picker the tap opens. */
    static void pickDate(int fieldId, int day, int month, int year) {
        View field = view(current(), fieldId);
        AppTestCase.tap(field);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!(d instanceof android.app.DatePickerDialog) || !d.isShowing())
            throw new AssertionError("no date picker on a tap of " + name(fieldId) + " (it took the focus: " + field.isFocused() + ")");
        ((android.app.DatePickerDialog) d).updateDate(year, month - 1, day);
        ((android.app.DatePickerDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the warning (a plain dialog over the screen or dialog) the app showed last. */
    static void dismissWarning() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
