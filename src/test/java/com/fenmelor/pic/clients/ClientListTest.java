package com.fenmelor.pic.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.views.FormCargaNuevoCliente;
import com.fenmelor.pic.views.FormEditaCliente;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The day's route in the client list (in the seller's visit order), and a new client signed up from it with the tax-id lookup. */
public class ClientListTest extends AppTestCase {

    @Test
    public void signsUpAClientFoundByItsTaxId() {
        ClientSteps.toClientList();
        assertTrue(ClientSteps.clientRow("1002") >= 0);

        ClientSteps.menu(R.id.alta_cliente);
        ShadowActivity.IntentForResult alta = shadowOf(current()).getNextStartedActivityForResult();
        assertNotNull("no form; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), alta);
        assertEquals(FormCargaNuevoCliente.class.getName(), alta.intent.getComponent().getClassName());
        FormCargaNuevoCliente form = Robolectric.buildActivity(FormCargaNuevoCliente.class, alta.intent).setup().get();

        // the QR of the tax-id page: the lookup goes to the server's sr-padron route (setting Afip.UrlPadron)
        form.findViewById(R.id.imb_qr).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK, new Intent()
                .putExtra("SCAN_RESULT", FormCargaNuevoCliente.AFIP_PADRON_URL + "30222222223").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        assertEquals("SUPERMERCADO NORTE SRL", ((EditText) form.findViewById(R.id.etEditaClienteRazonSocial)).getText().toString());
        ((EditText) form.findViewById(R.id.etEditaClienteTelefono)).setText("0341-4999999");

        form.findViewById(R.id.btEditaClienteGuardar).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);
        Cliente nuevo = new Select().from(Cliente.class).where("cuit = ?", "30222222223").executeSingle();
        assertNotNull(nuevo);
        assertTrue(nuevo.esAlta);
        assertEquals("0341-4999999", nuevo.telefono);

        shadowOf(current()).receiveResult(alta.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(R.id.clientListFragment, destination());
    }

    @Test
    public void opensTheMapTheVisitOrderAndTheClientEdit() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ClientSteps.toClientList();
        click(current(), R.id.ivFooterMapa);
        assertTrue(waitFor(() -> destination() == R.id.clientsMapFragment));
        assertTrue(waitFor(() -> texts(view(current(), R.id.lvClientsMap)).contains("1002 - KIOSCO LA ESQUINA")));
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> destination() == R.id.clientListFragment && ClientSteps.clientRow("1002") >= 0));

        // Monday's visits in Centro: 1001, then 1002; the seller drags 1002 above 1001 and saves, and the day's list follows
        ClientSteps.chooseZoneDay("Centro - Lunes");
        assertTrue(waitFor(() -> ClientSteps.clientRow("1002") == 1));
        ClientSteps.menu(R.id.modificar_pos);
        ShadowActivity.IntentForResult orden = shadowOf(current()).getNextStartedActivityForResult();
        assertNotNull("no visit order; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), orden);
        com.fenmelor.pic.views.ListaClientesOrdenamiento ordenamiento = Robolectric.buildActivity(com.fenmelor.pic.views.ListaClientesOrdenamiento.class, orden.intent).setup().get();
        assertTrue(texts(ordenamiento.getWindow().getDecorView()).toString(), texts(ordenamiento.getWindow().getDecorView()).toString().contains("KIOSCO LA ESQUINA"));
        ((com.mobeta.android.dslv.DragSortListView) ordenamiento.getListView()).moveItem(1, 0);
        ordenamiento.findViewById(R.id.btGuardarOrden).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(ordenamiento::isFinishing));
        shadowOf(current()).receiveResult(orden.intent, shadowOf(ordenamiento).getResultCode(), shadowOf(ordenamiento).getResultIntent());
        assertTrue(waitFor(() -> ClientSteps.clientRow("1002") == 0 && ClientSteps.clientRow("1001") == 1));

        // long press on the row, then "Editar" of its context menu
        android.widget.ListView list = current().findViewById(R.id.lvCustomTema);
        int row = ClientSteps.clientRow("1002");
        android.view.View rowView = list.getAdapter().getView(row, null, list);
        list.getOnItemLongClickListener().onItemLongClick(list, rowView, row, row);
        android.view.MenuItem editar = new org.robolectric.fakes.RoboMenuItem(12) {
            @Override public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
                return new android.widget.AdapterView.AdapterContextMenuInfo(rowView, row, row);
            }
        };
        screen(current()).onContextItemSelected(editar);
        ShadowActivity.IntentForResult edita = shadowOf(current()).getNextStartedActivityForResult();
        assertEquals("1002", edita.intent.getStringExtra("codigo"));
        Activity form = Robolectric.buildActivity(com.fenmelor.pic.views.FormEditaCliente.class, edita.intent).setup().get();
        ((EditText) form.findViewById(R.id.etEditaClienteTelefono)).setText("0341-4222000");
        form.findViewById(R.id.btEditaClienteGuardar).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "0341-4222000".equals(((Cliente) new Select().from(Cliente.class).where("codigo = ?", "1002").executeSingle()).telefono)));
    }

    /** The phone's location is on (GPS provider enabled) and the app may read it; its manager is returned. */
    static LocationManager locationOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    /** A GPS fix {@code metres} north of client 1002. */
    static Location fixNorthOf1002(double metres) {
        Location fix = CheckinRulesTest.north(metres);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** Types into a form's field as a user does: a tap on it first, then the text. */
    static void typeIn(Activity form, int id, String text) {
        TextView field = form.findViewById(id);
        tap(field);
        field.setText(text);
    }

    /** The form's save button, then "Si" to its question. */
    static void saveAndConfirm(Activity form) {
        form.findViewById(R.id.btEditaClienteGuardar).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A client signed up by hand. The location asked for and the form left while it waits: the GPS is let go. With the
     * phone's location off, the button neither crashes nor writes "0.0;0.0"; with it on, the fix fills the coordinates
     * and the GPS is let go. With back's question dismissed, "No" to the save button's keeps the form open. An order
     * that is no number is refused (the form stays), "4 " saves 4, and the CUIT typed with its dashes is kept as its 11
     * digits, as a CUIT.
     */
    @Test
    public void signsUpAClientTypedByHand() {
        LocationManager lm = locationOn();
        ClientSteps.toClientList();

        ClientSteps.menu(R.id.alta_cliente);
        ShadowActivity.IntentForResult left = shadowOf(current()).getNextStartedActivityForResult();
        ActivityController<FormCargaNuevoCliente> leftForm = Robolectric.buildActivity(FormCargaNuevoCliente.class, left.intent).setup();
        leftForm.get().findViewById(R.id.imbEditaClienteCoordenadas).performClick();
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        ShadowDialog.getLatestDialog().onBackPressed(); // the back key first closes "Obteniendo ubicación...", then the form
        leftForm.get().onBackPressed();
        assertTrue(leftForm.get().isFinishing());
        leftForm.pause().stop().destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        shadowOf(current()).receiveResult(left.intent, shadowOf(leftForm.get()).getResultCode(), shadowOf(leftForm.get()).getResultIntent());

        ClientSteps.menu(R.id.alta_cliente);
        ShadowActivity.IntentForResult alta = shadowOf(current()).getNextStartedActivityForResult();
        FormCargaNuevoCliente form = Robolectric.buildActivity(FormCargaNuevoCliente.class, alta.intent).setup().get();
        typeIn(form, R.id.etEditaClienteRazonSocial, "ALMACEN LOS ANDES");
        typeIn(form, R.id.etEditaClienteCuit, "30-70999888-1");
        typeIn(form, R.id.etEditaClienteOrden, "cuarto");
        TextView coordenadas = form.findViewById(R.id.etEditaClienteCoordenadas);
        form.onBackPressed(); // back asks whether to save; a tap outside the question dismisses it
        ShadowDialog.getLatestDialog().cancel();
        form.findViewById(R.id.btEditaClienteGuardar).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(form.isFinishing()); // "No" to the save button's question keeps the form open

        shadowOf(lm).setLocationEnabled(false);
        form.findViewById(R.id.imbEditaClienteCoordenadas).performClick();
        Dialog gps = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !gps.isShowing(), 40_000));
        assertEquals("", coordenadas.getText().toString());

        shadowOf(lm).setLocationEnabled(true);
        form.findViewById(R.id.imbEditaClienteCoordenadas).performClick();
        shadowOf(lm).simulateLocation(fixNorthOf1002(0));
        assertTrue(waitFor(() -> coordenadas.getText().toString().startsWith("-32.951"), 30_000));
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());

        saveAndConfirm(form);
        assertFalse(form.isFinishing());
        assertEquals("Orden inválido", ShadowToast.getTextOfLatestToast());
        typeIn(form, R.id.etEditaClienteOrden, "4 ");
        saveAndConfirm(form);
        assertTrue(waitFor(form::isFinishing));
        Cliente nuevo = new Select().from(Cliente.class).where("cuit = ?", "30709998881").executeSingle();
        assertNotNull(nuevo);
        assertEquals("cuit", nuevo.tipoCodigo);
        assertEquals(Integer.valueOf(4), nuevo.ordenAlta);
        assertEquals(coordenadas.getText().toString(), nuevo.gps);
    }

    /**
     * The location of client 1002, from its edit form. Asked for and the form left while it waits: the GPS is let go.
     * With the phone's location off, the button doesn't crash and the client's coordinates stay as they were once the
     * wait ends; with it on, the fix replaces them, the GPS is let go, and the save keeps the new ones.
     */
    @Test
    public void locatesTheClientFromItsEditForm() {
        LocationManager lm = locationOn();
        ClientSteps.toClientList();

        Intent left = ClientSteps.editClient("1002");
        ActivityController<FormEditaCliente> leftForm = Robolectric.buildActivity(FormEditaCliente.class, left).setup();
        leftForm.get().findViewById(R.id.imbEditaClienteCoordenadas).performClick();
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        ShadowDialog.getLatestDialog().onBackPressed(); // the back key first closes "Obteniendo ubicación...", then the form
        leftForm.get().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (!leftForm.get().isFinishing()) // the form asks whether to save first: "No" leaves
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(waitFor(leftForm.get()::isFinishing));
        leftForm.pause().stop().destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        shadowOf(current()).receiveResult(left, shadowOf(leftForm.get()).getResultCode(), shadowOf(leftForm.get()).getResultIntent());

        FormEditaCliente form = Robolectric.buildActivity(FormEditaCliente.class, ClientSteps.editClient("1002")).setup().get();
        TextView coordenadas = form.findViewById(R.id.etEditaClienteCoordenadas);
        String stored = coordenadas.getText().toString();
        assertEquals("-32.9510;-60.6420", stored);

        shadowOf(lm).setLocationEnabled(false);
        form.findViewById(R.id.imbEditaClienteCoordenadas).performClick();
        Dialog gps = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !gps.isShowing(), 40_000));
        assertEquals(stored, coordenadas.getText().toString());

        shadowOf(lm).setLocationEnabled(true);
        form.findViewById(R.id.imbEditaClienteCoordenadas).performClick();
        shadowOf(lm).simulateLocation(fixNorthOf1002(20));
        assertTrue(waitFor(() -> !stored.equals(coordenadas.getText().toString()), 30_000));
        assertTrue(coordenadas.getText().toString(), coordenadas.getText().toString().startsWith("-32.950"));
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());

        saveAndConfirm(form);
        String located = coordenadas.getText().toString();
        assertTrue(waitFor(() -> located.equals(((Cliente) new Select().from(Cliente.class).where("codigo = ?", "1002").executeSingle()).gps)));
    }
}
