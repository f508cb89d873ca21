package com.fenmelor.pic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;

import org.junit.Test;

/** J18: the send screen shows what is pending, sends it to the server and marks it sent. */
public class SendTest extends SendSteps {

    @Test
    public void sendsAStoredOrderFromTheSendScreen() {
        toHome();
        String client = aClient();
        long id = storeOrder(client);
        toSendScreen();
        RecyclerView pending = list(R.id.pending_recycler_view, 1);
        assertEquals("[2, Pedidos ítems]", texts(pending.getChildAt(0)).toString());

        click(current(), R.id.send_button);
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> destination() == R.id.updateSuccessfulFragment || destination() == R.id.clientListFragment, 60_000));
        assertTrue(kept("orders").toString(), kept("orders").stream().anyMatch(o -> client.equals(o.get("cli").getAsString())));
        assertEquals(1, order(id).flagEnviado);
    }

    @Test
    public void theClientDetailShowsThePendingOrdersAndDeletesThoseOfAMissingClient() {
        toHome();
        String client = aClient();
        long kept = storeOrder(client);
        long orphan = storeOrder("99999");
        toSendScreen();
        list(R.id.pending_recycler_view, 1).getChildAt(0).performClick();
        assertTrue(waitFor(() -> destination() == R.id.detailsOrdersByClientDialogFragment));
        RecyclerView clients = list(R.id.recycler_view, 2);
        assertEquals(2, clients.getAdapter().getItemCount());

        android.view.View orphanRow = null;
        for (int i = 0; i < clients.getChildCount(); i++)
            if (texts(clients.getChildAt(i)).toString().contains("99999")) orphanRow = clients.getChildAt(i);
        orphanRow.findViewById(R.id.delete_button).performClick();
        com.afollestad.materialdialogs.MaterialDialog confirm = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(confirm, com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        assertTrue(waitFor(() -> order(orphan) == null));
        assertTrue(order(kept) != null);
        assertTrue(waitFor(() -> list(R.id.recycler_view, 1).getAdapter().getItemCount() == 1));
    }

    @Test
    public void theSurveySendScreenSendsTheAnswers() {
        toHome();
        String client = aClient();
        com.fenmelor.pic.model.Answer answer = new com.fenmelor.pic.model.Answer("101", client, "1", "", "5", "Si", null);
        answer.setAsReadyToSend();
        answer.save();
        // SurveyList's send button
        android.content.Intent send = new android.content.Intent(current(), SendActivity.class).putExtra("pantalla", 4);
        SendActivity screen = org.robolectric.Robolectric.buildActivity(SendActivity.class, send).setup().get();
        assertTrue(waitFor(screen::isFinishing, 30_000));
        assertTrue(kept("answers").toString(), kept("answers").stream().anyMatch(a -> client.equals(a.get("clienteCodigo").getAsString())));
        com.fenmelor.pic.model.Answer stored = new com.activeandroid.query.Select().from(com.fenmelor.pic.model.Answer.class).where("Id = ?", answer.getId()).executeSingle();
        assertEquals(1, stored.flagEnviado);
    }
}
