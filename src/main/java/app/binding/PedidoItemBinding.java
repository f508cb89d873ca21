/*
 * Exposes the header and details containers, an expand icon, a source image, a nested recycler
 * view and three text views of one order-row layout, each assigned once in the constructor through
 * v. Unlike several sibling bindings it keeps no view-model slot, and inflate and bind both pass a
 * null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_bees_pedido_client. */
public class PedidoItemBinding extends SimpleBinding {
public final android.widget.ImageView buttonExpand;
public final android.widget.ImageView imageSource;
public final android.widget.LinearLayout layoutDetails;
public final android.widget.LinearLayout layoutHeader;
/**
 * A recycler view nested inside a row. It shows nothing until the code filling the row gives it an
 * adapter and a layout manager.
 */
public final androidx.recyclerview.widget.RecyclerView recyclerViewSubitemsSell;
public final android.widget.TextView textDate;
public final android.widget.TextView textTitle;
public final android.widget.TextView textTotal;
public PedidoItemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
buttonExpand=v(R.id.button_expand);
imageSource=v(R.id.image_source);
layoutDetails=v(R.id.layout_details);
layoutHeader=v(R.id.layout_header);
recyclerViewSubitemsSell=v(R.id.recycler_view_subitems_sell);
textDate=v(R.id.text_date);
textTitle=v(R.id.text_title);
textTotal=v(R.id.text_total);
}
public static PedidoItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static PedidoItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new PedidoItemBinding(null, inf(i, R.layout.row_bees_pedido_client, p, a));}
public static PedidoItemBinding bind(View v) {return new PedidoItemBinding(null, v);}
}
