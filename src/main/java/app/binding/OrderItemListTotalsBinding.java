/*
 * Holds the text views of an order totals block: total, discount total, net total, taxes and
 * profitability values, plus labels for the taxes and profitability rows. It is used on its own
 * through inflate, and as a nested part of the order item list binding through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout order_item_list_totals. */
public class OrderItemListTotalsBinding extends SimpleBinding {
/**
 * The two labels are exposed separately from their values, so callers can change the taxes and
 * profitability captions or hide them alongside the amounts.
 */
public final android.widget.TextView lblRentabilidad;
public final android.widget.TextView lblTotalImpuestos;
public final android.widget.TextView tvRentabilidad;
public final android.widget.TextView tvTotal;
public final android.widget.TextView tvTotalDescuento;
public final android.widget.TextView tvTotalImpuestos;
public final android.widget.TextView tvTotalNeto;
public OrderItemListTotalsBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
lblRentabilidad=v(R.id.lbl_rentabilidad);
lblTotalImpuestos=v(R.id.lbl_total_impuestos);
tvRentabilidad=v(R.id.tv_rentabilidad);
tvTotal=v(R.id.tv_total);
tvTotalDescuento=v(R.id.tv_total_descuento);
tvTotalImpuestos=v(R.id.tv_total_impuestos);
tvTotalNeto=v(R.id.tv_total_neto);
}
public static OrderItemListTotalsBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static OrderItemListTotalsBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new OrderItemListTotalsBinding(null, inf(i, R.layout.order_item_list_totals, p, a));}
/**
 * OrderItemListBinding calls this with the view it finds under totals_layout. The null component
 * passed here matches every other factory in this class.
 */
public static OrderItemListTotalsBinding bind(View v) {return new OrderItemListTotalsBinding(null, v);}
}
