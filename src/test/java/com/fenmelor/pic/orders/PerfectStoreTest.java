package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;

/**
 * J17: with the distributor's Perfect Store module on, a new order opens the client's Perfect Store page first; its
 * update brings the store's evaluation from the server, and "Pedido" goes on to the order.
 */
public class PerfectStoreTest extends AppTestCase {

    @Test
    public void showsTheStoreEvaluationBeforeTheOrder() {
        OrderSteps.toProfile("1001");
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.perfectStoreFragment);
        assertTrue(waitFor(() -> text(R.id.txt_store_type).equals("(Tienda no evaluada)")));

        // "Actualizar" downloads the evaluations: client 1001's store is a normal one.
        shadowOf(current()).clickMenuItem(1);
        assertTrue(text(R.id.txt_store_type), waitFor(() -> text(R.id.txt_store_type).equals("(Tienda normal)"), 15_000));
        assertEquals("Heladera en la entrada", text(R.id.txt_store_observation));

        assertEquals("Pedido", text(R.id.btn_order));
        click(current(), R.id.btn_order);
        assertTrue(waitFor(() -> destination() == R.id.orderItemListFragment));
    }

    private static String text(int id) {
        return ((TextView) view(current(), id)).getText().toString();
    }
}
