/*
 * Goes from client 1002's profile to its contacts dialog, adds a contact through the add dialog,
 * calls it and plays the phone going off-hook and then idle, and then sends the day's data from
 * the client list. The stored Contacto and ContactoLlamada rows are checked along the way. The
 * order matters: the call row is awaited only after the idle state, and the send starts only once
 * the pending list has entries. contactRows waits until the list's adapter and its laid-out
 * children agree on a count, so that child lookups by position reach every row.
 */
package com.fenmelor.pic.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.contactos.Contacto;
import com.fenmelor.pic.model.contactos.ContactoLlamada;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A contact added to the client from its profile, a call to it followed to its end, both stored, the call sent. */
public class ContactsTest extends AppTestCase {

    /** The row views of the contacts list (the last one adds a contact). */
    static RecyclerView contactRows(DialogFragment contacts, int count) {
        RecyclerView rv = contacts.getView().findViewById(R.id.rvClienteContactosLlamadas);
        // Requiring the child count to equal the item count means every row is bound as a child.
        // For example, with 2 stored contacts the count is 3, and the add row is child 2.
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() == count));
        return rv;
    }

    static void phone(String state) {
        // Sends the phone-state broadcast the telephony system would send. The waitFor whose
        // condition is never true just lets the main looper run for 300 ms so receivers handle it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        waitFor(() -> false, 300);
    }

    @Test
    public void addsAContactCallsItAndSendsTheCall() {
        // Permissions are granted before any screen opens, so the call button and the phone-state
        // steps find them in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        ClientSteps.toProfile("1002");
        click(current(), R.id.imageButtonCall);
        DialogFragment contacts = ClientSteps.dialog("ClienteContactoLlamadaDialogFragment");
        // Expects the stored contacts of 1002 plus the add row, then reads that count back as
        // `before`.
        int before = contactRows(contacts, new Select().from(Contacto.class).where("codigoCliente = ?", "1002").count() + 1).getAdapter().getItemCount();
        RecyclerView rows = contactRows(contacts, before);
        // The last child is the add row.
        rows.getChildAt(before - 1).findViewById(R.id.ibAgregarClienteContactoLlamada).performClick();

        DialogFragment add = ClientSteps.dialog("AddNewClienteContactoLlamadaDialogFragment");
        ((EditText) add.getView().findViewById(R.id.etContactoNombre)).setText("Marta celular");
        ((EditText) add.getView().findViewById(R.id.etContactoTelefono)).setText("3415550000");
        add.getView().findViewById(R.id.btnContactoGuardar).performClick();
        Contacto stored = new Select().from(Contacto.class).where("contacto = ?", "3415550000").executeSingle();
        assertNotNull(stored);
        assertEquals("1002", stored.codigoCliente);
        // flagEnvio starts at 0; the call's row is checked for 1 once it is sent below.
        assertEquals(0, stored.flagEnvio);

        // The list must grow by one after the save. The new contact is found by its number, since
        // its position is not fixed.
        rows = contactRows(contacts, before + 1);
        View marta = null;
        for (int i = 0; i < rows.getChildCount(); i++)
            if (texts(rows.getChildAt(i)).contains("3415550000")) marta = rows.getChildAt(i);
        marta.findViewById(R.id.ibTelefonoCall).performClick();
        // Robolectric records the ACTION_CALL intent with its tel: URI instead of dialing.
        Intent call = shadowOf(current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:3415550000", call.getDataString());
        waitFor(() -> false, 300);
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(waitFor(() -> new Select().from(ContactoLlamada.class).where("telefono = ? AND codigoCliente = ?", "3415550000", "1002").count() > 0));

        // back on the client list the seller sends the day: the call reaches the server and is marked sent
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> destination() == R.id.clientListFragment));
        click(current(), R.id.ivFooterEnviarDatos);
        assertTrue(waitFor(() -> destination() == R.id.SendResumeFragment));
        RecyclerView pending = view(current(), R.id.pending_recycler_view);
        assertTrue(waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() > 0));
        click(current(), R.id.send_button);
        // Waits up to 60 s for the number among the calls kept by the server. The dialog texts
        // serve as the failure message.
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> kept("calls").stream().anyMatch(c -> c.toString().contains("3415550000")), 60_000));
        boolean sent = waitFor(() -> new Select().from(ContactoLlamada.class).where("telefono = ? AND flagEnvio = 1", "3415550000").count() > 0);
        assertTrue(dialogTexts(current()).toString(), sent);
    }
}
