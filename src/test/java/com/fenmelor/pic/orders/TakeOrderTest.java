package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.PedidoItem;
import com.fenmelor.pic.send.SendSteps;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.enums.ConditionOrder;
import com.fenmelor.pic.views.ListaPedidosHeader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A seller takes an order for a client from its profile: lines at the client's list prices,
 * the article grid, the combo list and the header; it is stored for sending.
 */
public class TakeOrderTest extends AppTestCase {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h3000dp") // the article grid's rows laid out
    public void takesAnOrderWithAComboAndItsHeader() {
        OrderSteps.toProfile("1002"); // price list L2
        SendSteps.setSetting("Setup.impuestos", "1"); // the organisation computes taxes: the order adds IVA (21 %)
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);

        // Three lines; the line screen shows each line's total.
        assertEquals("3.580,00", OrderSteps.addLine("1101", "2"));
        assertEquals("1.700,00", OrderSteps.addLine("1103", "1"));
        assertEquals("3.450,00", OrderSteps.addLine("1107", "3"));
        assertLines(3);

        // The article grid; two packs of 1106 and Back: "Guardar" adds its line.
        assertEquals("Grilla de artículos", ((TextView) view(current(), R.id.btn_action)).getText().toString());
        click(current(), R.id.btn_action);
        assertTrue(waitFor(() -> destination() == R.id.articleListLoadOrdersFragment
                && texts(current().getWindow().getDecorView()).contains("Cola 2.25L")));
        RecyclerView grid = view(current(), R.id.rvArticlesLoadOrders);
        // The grid lays out the rows on screen: it is scrolled down to 1106's row.
        for (int i = 0; i < grid.getAdapter().getItemCount() && row(grid, "#1106") == null; i++) {
            grid.scrollToPosition(i);
            waitFor(() -> true);
        }
        View grid1106 = row(grid, "#1106");
        assertTrue(texts(grid).toString(), grid1106 != null);
        grid1106.findViewById(R.id.btn_add_quantity).performClick();
        grid1106.findViewById(R.id.btn_add_quantity).performClick();
        assertTrue(texts(grid1106).toString(), texts(grid1106).contains("1.742,40")); // 2 × 720 with IVA
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> dialogTexts(current()).contains(current().getString(R.string.guardar))));
        OrderSteps.tapInDialog(current().getString(R.string.guardar));
        assertTrue(waitFor(() -> destination() == R.id.orderItemListFragment));
        assertLines(4);
        // IVA is added once: the grid's line is at its list price (2 × 720).
        assertEquals("10.170,00", ((TextView) view(current(), R.id.tv_total_neto)).getText().toString());
        assertEquals("2.135,70", ((TextView) view(current(), R.id.tv_total_impuestos)).getText().toString());
        assertEquals("12.305,70", ((TextView) view(current(), R.id.tv_total)).getText().toString());

        // The line screen opens the combo list; combo CMB1 comes back as the line's article, at its L2 price.
        click(current(), R.id.btn_add_item);
        assertTrue(waitFor(() -> destination() == R.id.addOrderFragment));
        click(current(), R.id.btn_combos);
        assertTrue(waitFor(() -> destination() == R.id.comboListLoadOrdersFragment));
        RecyclerView combos = view(current(), R.id.rv_combos);
        assertTrue(waitFor(() -> combos.getChildCount() == 1));
        assertTrue(texts(combos.getChildAt(0)).contains("CMB1 - Combo gaseosas y snack"));
        combos.getChildAt(0).findViewById(R.id.confirm_button).performClick();
        assertTrue(waitFor(() -> destination() == R.id.addOrderFragment
                && ((TextView) view(current(), R.id.tv_articulo)).getText().toString().startsWith("CMB1")));
        type(current(), R.id.et_units, "4");
        assertTrue(waitFor(() -> "16.600,00".contentEquals(((TextView) view(current(), R.id.tv_total)).getText())));
        click(current(), R.id.btn_aceptar);
        assertTrue(waitFor(() -> destination() == R.id.orderItemListFragment));
        assertLines(5);

        // The header: the payment form, shown back on the order by its name.
        click(current(), R.id.btn_edit_header);
        Intent started = shadowOf(current()).getNextStartedActivity();
        Activity header = Robolectric.buildActivity(ListaPedidosHeader.class, started).setup().get();
        ((android.widget.Spinner) header.findViewById(R.id.spinnerFormaPago)).setSelection(1); // Contado
        header.findViewById(R.id.btOkPedidosHeader).performClick();
        shadowOf(current()).receiveResult(started, shadowOf(header).getResultCode(), shadowOf(header).getResultIntent());
        assertTrue(waitFor(() -> "Contado".contentEquals(((TextView) view(current(), R.id.tv_forma_pago)).getText())));

        // Seller 101 is on the dynamic commercial actions' employee list: the order is valued first.
        TextView confirm = view(current(), R.id.btn_confirm_order);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals("Valorizar pedido", confirm.getText().toString());

        List<PedidoItem> items = new Select().from(PedidoItem.class).execute();
        assertEquals(5, items.size());
        assertEquals("1101", items.get(0).codProducto);
        assertEquals(3580.0, items.get(0).precio, 0.001);
        assertEquals("1106", items.get(3).codProducto);
        assertEquals(720.0, items.get(3).precioUnitario, 0.001);
        assertEquals("L2", items.get(3).listaprecio);
        assertEquals("CMB1", items.get(4).codProducto);
        assertEquals("4", items.get(4).cant);
        assertEquals(16600.0, items.get(4).precio, 0.001);
        Pedido order = items.get(0).pedido;
        assertEquals("1002", order.clienteCodigo);
        assertEquals("01.003", order.formaDePago);
        assertNull(order.nroFactura); // the header's document number was left blank
    }

    /** On the article grid, a pack of 1106 entered before a search that hides its row still makes an order line. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h3000dp") // the article grid's rows laid out
    public void theGridKeepsTheQuantityOfARowASearchHides() {
        OrderSteps.toProfile("1002");
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);
        assertTrue(waitFor(() -> view(current(), R.id.btn_action).isClickable()));
        waitFor(() -> false, 1_000);
        click(current(), R.id.btn_action);
        assertTrue(destination() + " " + texts(current().getWindow().getDecorView()), waitFor(() -> destination() == R.id.articleListLoadOrdersFragment
                && texts(current().getWindow().getDecorView()).contains("Cola 2.25L")));
        RecyclerView grid = view(current(), R.id.rvArticlesLoadOrders);
        for (int i = 0; i < grid.getAdapter().getItemCount() && row(grid, "#1106") == null; i++) {
            grid.scrollToPosition(i);
            waitFor(() -> true);
        }
        row(grid, "#1106").findViewById(R.id.btn_add_quantity).performClick();

        // The search for "Cola" hides 1106's row; a pack of 1102 is added among the colas, and Back: "Guardar".
        MenuItem search = current().getToolbar().getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Cola", false);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2 && row(grid, "#1102") != null && row(grid, "#1106") == null));
        row(grid, "#1102").findViewById(R.id.btn_add_quantity).performClick();
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> dialogTexts(current()).contains(current().getString(R.string.guardar))));
        OrderSteps.tapInDialog(current().getString(R.string.guardar));
        assertTrue(waitFor(() -> destination() == R.id.orderItemListFragment));

        List<PedidoItem> items = new Select().from(PedidoItem.class).execute();
        assertEquals(List.of("1102", "1106"), items.stream().map(item -> item.codProducto).sorted().collect(Collectors.toList()));
    }

    /** On the line screen, a discount of 10 on 1103 (no discount cap) stays as typed: the line is its list value less 10 %. */
    @Test
    public void aTypedDiscountStaysAndValuesTheLine() {
        OrderSteps.toProfile("1002"); // price list L2: 1103 at 1.700,00
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);
        assertTrue(waitFor(() -> view(current(), R.id.btn_add_item).isClickable()));
        waitFor(() -> false, 1_000);
        click(current(), R.id.btn_add_item);
        assertTrue(waitFor(() -> destination() == R.id.addOrderFragment));
        type(current(), R.id.et_search, "1103");
        assertTrue(waitFor(() -> ((TextView) view(current(), R.id.tv_articulo)).getText().toString().startsWith("1103")));
        type(current(), R.id.et_units, "1");
        waitFor(() -> false, 1_000);
        type(current(), R.id.et_descuento, "10");
        waitFor(() -> false, 1_000);
        assertEquals("10", ((TextView) view(current(), R.id.et_descuento)).getText().toString());
        assertEquals("1.530,00", ((TextView) view(current(), R.id.tv_total)).getText().toString());
    }

    /** On the line screen, 2 packs of 1105 (at most 10 a sale) stay as typed: the line is 2 packs at the L2 price. */
    @Test
    public void aTypedQuantityUnderTheMaximumStays() {
        OrderSteps.toProfile("1002"); // price list L2: 1105 at 760,00
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);
        assertEquals("1.520,00", OrderSteps.addLine("1105", "2"));
        List<PedidoItem> items = new Select().from(PedidoItem.class).execute();
        assertEquals(1, items.size());
        assertEquals("2", items.get(0).cant);
    }

    /** The header's delivery date, picked after the screen turned with the picker open, is the order's. */
    @Test
    public void aDeliveryDatePickedAfterTheScreenTurnsIsKept() {
        OrderSteps.toProfile("1002");
        SendSteps.setSetting("Pedidos.FechaEntrega", "True"); // the organisation asks for a delivery date
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);
        OrderSteps.addLine("1105", "2");
        click(current(), R.id.btn_edit_header);
        ActivityController<ListaPedidosHeader> header = Robolectric.buildActivity(ListaPedidosHeader.class, shadowOf(current()).getNextStartedActivity()).setup();
        assertEquals(View.VISIBLE, header.get().findViewById(R.id.llFechaEntrega).getVisibility());
        header.get().findViewById(R.id.btnSelectDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        header.recreate(); // the screen turns with the picker open
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) header.get().getSupportFragmentManager().findFragmentByTag("Date Picker")).getDialog();
        picker.updateDate(2027, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15/01/2027", ((TextView) header.get().findViewById(R.id.btnSelectDate)).getText().toString());
        header.get().findViewById(R.id.btOkPedidosHeader).performClick();
        long saved = shadowOf(header.get()).getResultIntent().getLongExtra("operacion_id", -1L);
        Pedido order = new Select().from(Pedido.class).where("id = ?", saved).executeSingle();
        assertEquals("15/01/2027", DateUtils2.formatDate(order.fechaEntregaP));
    }

    /**
     * Seller 101 is on the dynamic commercial actions' employee list: the order is valued, then confirmed, and sent;
     * the seller is still signed in.
     */
    @Test
    public void aSellerOnTheCommercialActionsListConfirmsAndSends() {
        OrderSteps.toProfile("1002");
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);
        OrderSteps.addLine("1101", "2");
        TextView confirm = view(current(), R.id.btn_confirm_order);
        assertTrue(waitFor(() -> confirm.getVisibility() == View.VISIBLE && confirm.isEnabled()));
        assertEquals(current().getString(R.string.value_order_button_text), confirm.getText().toString());
        confirm.performClick();
        assertTrue(waitFor(() -> current().getString(R.string.confirm_order_button_text).contentEquals(confirm.getText()) && confirm.isEnabled()));
        confirm.performClick();
        // back on the Perfect Store page the order came through
        assertTrue(waitFor(() -> destination() == R.id.perfectStoreFragment));
        Pedido order = new Select().from(Pedido.class).where("clienteCodigo = ?", "1002").executeSingle();
        assertEquals(ConditionOrder.CONFIRMED.getId(), order.condition);
        OrderSteps.checkOutFromPerfectStore();

        SendSteps.open(R.id.ivFooterEnviarDatos, R.id.SendResumeFragment);
        SendSteps.list(R.id.pending_recycler_view, 1);
        click(current(), R.id.send_button);
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> destination() == R.id.updateSuccessfulFragment || destination() == R.id.clientListFragment, 60_000));
        assertTrue(kept("orders").toString(), kept("orders").stream().anyMatch(o -> "1002".equals(o.get("cli").getAsString())));
        // From the end of the sending the app goes on to Home; the seller is still signed in there.
        boolean back = waitFor(() -> destination() == R.id.homeFragment, 15_000);
        assertTrue("on " + current().getResources().getResourceEntryName(destination()) + dialogTexts(current()) + texts(current().getWindow().getDecorView()), back);
        assertTrue(texts(current().getWindow().getDecorView()).contains("Ana Perez  -  101"));
        // "Actualizar" downloads again, still signed in.
        clickText(current(), "Actualizar");
        downloadToEnd();
        assertTrue(waitFor(() -> destination() == R.id.clientListFragment || destination() == R.id.homeFragment, 15_000));
        assertTrue(texts(current().getWindow().getDecorView()).contains("Ana Perez  -  101"));
    }

    /** The order screen shows its first count lines, each with the article and its list price (L2) with IVA. */
    private static void assertLines(int count) {
        RecyclerView lines = view(current(), R.id.rv_order_items);
        String[][] expected = {{"#1101", "2.165,90"}, {"#1103", "2.057,00"}, {"#1107", "1.391,50"}, {"#1106", "871,20"}, {"#CMB1", "5.021,50"}};
        assertTrue(waitFor(() -> lines.getChildCount() == count));
        for (int i = 0; i < count; i++) {
            List<String> row = texts(lines.getChildAt(i));
            assertTrue(row.toString(), row.contains(expected[i][0]) && row.contains(expected[i][1]));
        }
    }

    /** The innermost row under v that shows text and holds the grid's "+" button. */
    private static View row(View v, String text) {
        if (!(v instanceof android.view.ViewGroup) || v.findViewById(R.id.btn_add_quantity) == null || !texts(v).contains(text)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = row(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return v;
    }
}
