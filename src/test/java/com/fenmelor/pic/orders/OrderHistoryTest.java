/*
 * Stores one order for client 1006, returns to the profile, and follows the history from its one
 * date to that date's order list. A long press there repeats the order after a confirmation,
 * raising the count to two, and a tap opens an order back on the order screen with its single
 * line.
 */
package com.fenmelor.pic.orders;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** The client's operations by date, then the orders of a date, and an order opened again from there. */
public class OrderHistoryTest extends AppTestCase {

    /**
     * Lays the list out on every call, because Robolectric does not do it; waitFor calls this
     * repeatedly, so rows bound after new data get view holders too.
     */
    private static RecyclerView list(int id) {
        RecyclerView list = view(current(), id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void opensAnOrderFromTheClientHistory() {
        // "1006" sorts at or after "1004", so seller 102 signs in.
        OrderSteps.toProfile("1006");
        OrderSteps.openFromProfile(R.id.imageButtonNuevoPedido, R.id.orderItemListFragment);
        OrderSteps.addLine("1101", "3");
        current().getOnBackPressedDispatcher().onBackPressed(); // to the Perfect Store page the order came through
        assertTrue(waitFor(() -> destination() == R.id.perfectStoreFragment));
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> destination() == R.id.profilePdvFragment));

        OrderSteps.openFromProfile(R.id.cardViewPedidos, R.id.historicalOperationDateListFragment);
        // The single order stored above gives a single date.
        assertTrue(waitFor(() -> list(R.id.historical_dates_list).getAdapter() != null && list(R.id.historical_dates_list).getAdapter().getItemCount() == 1));
        list(R.id.historical_dates_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(waitFor(() -> destination() == R.id.historicalOperationOrderListFragment));
        assertTrue(waitFor(() -> list(R.id.rvHistoricalOperationOrders).getAdapter() != null && list(R.id.rvHistoricalOperationOrders).getAdapter().getItemCount() == 1));

        // Checked in at the client (the order above needed it), the seller may repeat the order: it is asked, not refused.
        list(R.id.rvHistoricalOperationOrders).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_container).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.mnu_historical_operation_order_repetir, 0);
        assertTrue(dialogTexts(current()).toString(), waitFor(() -> dialogTexts(current()).contains(current().getString(R.string.dialog_desea_repetir_operacion_title))));
        OrderSteps.tapInDialog(current().getString(R.string.si));
        // Repeating stores a second order on the same date, so the list grows from 1 to 2.
        assertTrue(waitFor(() -> list(R.id.rvHistoricalOperationOrders).getAdapter().getItemCount() == 2));

        // Whichever order sits first, it holds one line: the original has article 1101, and the
        // repeat is expected to match it.
        list(R.id.rvHistoricalOperationOrders).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_container).performClick();
        assertTrue(destination() + "" + dialogTexts(current()), waitFor(() -> destination() == R.id.orderItemListFragment));
        assertTrue(waitFor(() -> list(R.id.rv_order_items).getAdapter() != null && list(R.id.rv_order_items).getAdapter().getItemCount() == 1));
    }
}
