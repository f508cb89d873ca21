/*
 * Opens client 1002's no-purchase screen from its profile, picks the second of the two listed
 * reasons, and checks that the profile returns and that exactly one operation of type 3 for that
 * client holds the reason.
 */
package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.clients.ClientSteps;
import com.fenmelor.pic.model.Pedido;

import org.junit.Test;

import java.util.List;

/** The seller records why a client did not buy; it is stored as a no-purchase operation. */
public class NoPurchaseReasonTest extends AppTestCase {

    @Test
    public void recordsTheReasonTheClientDidNotBuy() {
        // "1002".compareTo("1004") is negative, so OrderSteps signs seller 101 in.
        OrderSteps.toProfile("1002");
        OrderSteps.openFromProfile(R.id.imageButtonNoCompra, R.id.reasonNotBuyingListFragment);
        assertTrue(waitFor(() -> {
            RecyclerView list = view(current(), R.id.rvHistoricalOperationReasonNotBuying);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        }));
        RecyclerView list = view(current(), R.id.rvHistoricalOperationReasonNotBuying);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Each row's item view is itself the TextView with the reason.
        TextView reason = (TextView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Local cerrado", reason.getText().toString());
        reason.performClick();

        assertTrue(waitFor(() -> destination() == R.id.profilePdvFragment));
        // Only rows of this client with operation type 3 count, so other operations stored for
        // 1002 do not affect the size.
        List<Pedido> stored = new Select().from(Pedido.class).where("clienteCodigo = ? AND tipoOperacion = 3", "1002").execute();
        assertEquals(1, stored.size());
        assertEquals("Local cerrado", stored.get(0).motivoNoCompra);
    }
}
