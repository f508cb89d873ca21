package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;

/**
 * With the distributor's Perfect Store module on, a new order opens the client's Perfect Store page first with the
 * store's evaluation from the server (its update brings it again), and "Pedido" goes on to the order.
 */
public class PerfectStoreTest extends AppTestCase {

    @Test
    public void showsTheStoreEvaluationBeforeTheOrder() {
        OrderSteps.toProfile("1001");
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.perfectStoreFragment);
        // The day's download brought the evaluations (the organisation's module is on): client 1001's store is a normal one.
        assertTrue(text(R.id.txt_store_type), waitFor(() -> text(R.id.txt_store_type).equals("(Tienda normal)")));
        assertEquals("Heladera en la entrada", text(R.id.txt_store_observation));

        // "Actualizar" downloads them again.
        shadowOf(current()).clickMenuItem(1);
        assertTrue(text(R.id.txt_store_type), waitFor(() -> text(R.id.txt_store_type).equals("(Tienda normal)"), 15_000));

        assertEquals("Pedido", text(R.id.btn_order));
        click(current(), R.id.btn_order);
        assertTrue(waitFor(() -> destination() == R.id.orderItemListFragment));
    }

    private static String text(int id) {
        return ((TextView) view(current(), id)).getText().toString();
    }
}
