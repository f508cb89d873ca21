/*
 * Describes a historical operations order list screen: a card, a totals panel with a total amount
 * text and a total count text, and the list of orders. As an abstract data binding it takes the
 * five views from its subclass constructor. inflate relies on the data-binding mapper for
 * fragment_historical_operation_order_list, while bind builds OrderTotalsBinding directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout fragment_historical_operation_order_list; OrderTotalsBinding finds them. */
public abstract class OrderTotalsBindingBase extends ViewDataBinding {
public final androidx.cardview.widget.CardView cardViewHistoricalOperation;
public final android.widget.RelativeLayout panelTotales;
public final androidx.recyclerview.widget.RecyclerView rvHistoricalOperationOrders;
public final android.widget.TextView tvPedidosTotal;
public final android.widget.TextView tvPedidosTotalCount;
/**
 * tvPedidosTotal and tvPedidosTotalCount share the TextView type. Swapping them in a subclass call
 * compiles, yet it shows the count where the total belongs.
 */
protected OrderTotalsBindingBase(Object c, View root, int n, androidx.cardview.widget.CardView cardViewHistoricalOperation, android.widget.RelativeLayout panelTotales, androidx.recyclerview.widget.RecyclerView rvHistoricalOperationOrders, android.widget.TextView tvPedidosTotal, android.widget.TextView tvPedidosTotalCount) {
super(c, root, n);
this.cardViewHistoricalOperation=cardViewHistoricalOperation;this.panelTotales=panelTotales;this.rvHistoricalOperationOrders=rvHistoricalOperationOrders;this.tvPedidosTotal=tvPedidosTotal;this.tvPedidosTotalCount=tvPedidosTotalCount;

}
public static OrderTotalsBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The mapper, not this class, decides which concrete binding is created for the layout, with the
 * default component.
 */
public static OrderTotalsBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.fragment_historical_operation_order_list, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Always yields OrderTotalsBinding over the given view, typed as this base, so callers see only
 * the five handles.
 */
public static OrderTotalsBindingBase bind(View v) {return new OrderTotalsBinding(DataBindingUtil.getDefaultComponent(), v);}
}
