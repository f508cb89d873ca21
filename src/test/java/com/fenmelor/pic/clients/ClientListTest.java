package com.fenmelor.pic.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.views.FormCargaNuevoCliente;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
}
