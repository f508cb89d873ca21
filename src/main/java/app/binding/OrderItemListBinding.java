/*
 * Binds an order item list screen: action buttons, header and delivery sections with texts named
 * for company, delivery date, payment method and notes, the list of order lines, and a nested
 * totals block. The constructor resolves each handle once against root. The totals block becomes
 * its own binding, built from the view under totals_layout, so its texts live on that object
 * rather than on this one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_order_item_list. */
public class OrderItemListBinding extends SimpleBinding {
public final android.widget.Button btnAction;
public final com.google.android.material.button.MaterialButton btnAddItem;
public final android.widget.Button btnConfirmOrder;
public final android.widget.Button btnEditHeader;
public final android.widget.Button btnImpuestos;
public final android.widget.Button btnSecondary;
public final android.widget.LinearLayout layoutDeliveryInfo;
public final android.widget.LinearLayout layoutHeader;
public final androidx.recyclerview.widget.RecyclerView rvOrderItems;
/**
 * A nested binding rather than a view, so the totals texts are reached as totalsLayout.tvTotal and
 * similar, not as fields of this class.
 */
public final OrderItemListTotalsBinding totalsLayout;
public final android.widget.TextView tvEmpresa;
public final android.widget.TextView tvFechaEntrega;
public final android.widget.TextView tvFormaPago;
public final android.widget.TextView tvObservaciones;
public OrderItemListBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnAction=v(R.id.btn_action);
btnAddItem=v(R.id.btn_add_item);
btnConfirmOrder=v(R.id.btn_confirm_order);
btnEditHeader=v(R.id.btn_edit_header);
btnImpuestos=v(R.id.btn_impuestos);
btnSecondary=v(R.id.btn_secondary);
layoutDeliveryInfo=v(R.id.layout_delivery_info);
layoutHeader=v(R.id.layout_header);
rvOrderItems=v(R.id.rv_order_items);
// The view found under totals_layout is handed straight to OrderItemListTotalsBinding.bind. That
// call builds the nested binding with a null component and resolves its seven texts with that view
// as their root.
totalsLayout=OrderItemListTotalsBinding.bind(v(R.id.totals_layout));
tvEmpresa=v(R.id.tvEmpresa);
tvFechaEntrega=v(R.id.tv_fecha_entrega);
tvFormaPago=v(R.id.tv_forma_pago);
tvObservaciones=v(R.id.tv_observaciones);
}
public static OrderItemListBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static OrderItemListBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new OrderItemListBinding(null, inf(i, R.layout.fragment_order_item_list, p, a));}
public static OrderItemListBinding bind(View v) {return new OrderItemListBinding(null, v);}
}
