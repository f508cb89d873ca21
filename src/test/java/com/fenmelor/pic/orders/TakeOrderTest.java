package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.PedidoItem;

import org.junit.Test;

import java.util.List;

/** J12: a seller takes an order for a client from its profile, line by line, and it is stored for sending. */
public class TakeOrderTest extends AppTestCase {

    @Test
    public void takesAnOrderLineAndStoresIt() {
        OrderSteps.toProfile("1006");
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);
        // A line: article 1101 by code, 2 packs.
        OrderSteps.addLine("1101", "2");

        // Back on the order: the line and the totals.
        assertTrue(waitFor(() -> {
            RecyclerView lines = view(current(), R.id.rv_order_items);
            return lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1;
        }));
        String total = ((TextView) view(current(), R.id.tv_total)).getText().toString();
        assertFalse(total, total.isEmpty());

        List<Pedido> orders = new Select().from(Pedido.class).where("clienteCodigo = ?", "1006").execute();
        assertEquals(1, orders.size());
        List<PedidoItem> items = new Select().from(PedidoItem.class).execute();
        assertEquals("1101", items.get(0).codProducto);
        assertEquals("2", items.get(0).cant);
    }
}
