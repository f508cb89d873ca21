/*
 * Drives a return from client 1001's profile to the return-line screen, fills in article 1101, one
 * unit and an exchange reason, and accepts, then reads the database. The stored Pedido with
 * tipoOperacion 4 for that client must hold exactly one line carrying the product and the reason
 * code.
 */
package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.PedidoItem;

import org.junit.Test;

import java.util.List;

/** A return for a client: the returned article with its exchange reason, stored as a return. */
public class ReturnOrderTest extends AppTestCase {

    @Test
    public void returnsAnArticleWithItsExchangeReason() {
        OrderSteps.toProfile("1001");
        OrderSteps.openFromProfile(R.id.imageButtonDevolucion, R.id.orderItemListFragment);
        assertTrue(waitFor(() -> view(current(), R.id.btn_add_item).isClickable()));
        // The condition never holds, so waitFor runs out its full 1 000 ms: a fixed pause before
        // the tap.
        waitFor(() -> false, 1_000);
        click(current(), R.id.btn_add_item);
        assertTrue(destination() + "" + dialogTexts(current()), waitFor(() -> destination() == R.id.addReturnOrderFragment));

        // The reason list fills after the screen opens, so the count of 3 is awaited.
        assertTrue("exchange reasons: " + ((Spinner) view(current(), R.id.spinner_mot_cambio)).getCount(), waitFor(() -> ((Spinner) view(current(), R.id.spinner_mot_cambio)).getCount() == 3));
        type(current(), R.id.txt_cod_prod, "1101");
        assertTrue(waitFor(() -> ((TextView) view(current(), R.id.txt_descripcion)).getText().toString().contains("Cola")));
        type(current(), R.id.txt_cant, "1");
        // the line's amount as the screen writes it ("T: " and the amount)
        assertTrue(waitFor(() -> ((TextView) view(current(), R.id.txt_importe_item)).getText().toString().startsWith("T: ")));
        // One unit at 1850 in the screen's format, with '.' for thousands and ',' for decimals.
        assertEquals("T: 1.850,00", ((TextView) view(current(), R.id.txt_importe_item)).getText().toString());
        ((Spinner) view(current(), R.id.spinner_mot_cambio)).setSelection(1);
        waitFor(() -> false, 1_000);
        click(current(), R.id.btn_aceptar);

        assertTrue(waitFor(() -> !new Select().from(Pedido.class).where("clienteCodigo = ? AND tipoOperacion = 4", "1001").execute().isEmpty()));
        // The query is repeated because waitFor keeps only the boolean.
        List<Pedido> returns = new Select().from(Pedido.class).where("clienteCodigo = ? AND tipoOperacion = 4", "1001").execute();
        List<PedidoItem> items = new Select().from(PedidoItem.class).where("pedido = ?", returns.get(0).getId()).execute();
        assertEquals(1, items.size());
        assertEquals("1101", items.get(0).codProducto);
        // Spinner position 1 is saved as the reason code "MC1".
        assertEquals("MC1", items.get(0).motCambio);
    }
}
