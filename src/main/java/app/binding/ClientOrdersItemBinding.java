/*
 * Holds the thirteen views of the row_item_orders_by_client layout, a card for one client. It has
 * text labels, three buttons, an expand icon and label, and a nested RecyclerView inside
 * subitemsLayout. The constructor finds each view by id through v, and the factories inflate the
 * row via inf or wrap an existing row root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_item_orders_by_client. */
public class ClientOrdersItemBinding extends SimpleBinding {
public final androidx.cardview.widget.CardView card;
public final android.widget.TextView clientCodeText;
public final android.widget.TextView clientNameText;
public final android.widget.Button deleteButton;
public final android.widget.TextView errorText;
public final android.widget.ImageView expandIcon;
public final android.widget.TextView expandText;
public final android.widget.TextView ordersCountText;
public final android.widget.Button profileButton;
/**
 * A nested RecyclerView with its own adapter slot, separate from the list that holds these rows.
 */
public final androidx.recyclerview.widget.RecyclerView recyclerViewSubitems;
public final android.widget.Button sendButton;
/**
 * Held separately from recyclerViewSubitems, so the whole sub-item area can be handled as one
 * container.
 */
public final android.widget.LinearLayout subitemsLayout;
public final android.widget.TextView totalText;
/**
 * All thirteen lookups run once per binding. Binding recycled rows through bind avoids repeating
 * inflation, though the lookups still run.
 */
public ClientOrdersItemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
card=v(R.id.card);
clientCodeText=v(R.id.client_code_text);
clientNameText=v(R.id.client_name_text);
deleteButton=v(R.id.delete_button);
errorText=v(R.id.error_text);
expandIcon=v(R.id.expand_icon);
expandText=v(R.id.expand_text);
ordersCountText=v(R.id.orders_count_text);
profileButton=v(R.id.profile_button);
recyclerViewSubitems=v(R.id.recycler_view_subitems);
sendButton=v(R.id.send_button);
subitemsLayout=v(R.id.subitems_layout);
totalText=v(R.id.total_text);
}
public static ClientOrdersItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Any parent p and flag a reach inf along with the row_item_orders_by_client layout id.
 */
public static ClientOrdersItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ClientOrdersItemBinding(null, inf(i, R.layout.row_item_orders_by_client, p, a));}
/**
 * Wraps a row that is already inflated, for example when a list reuses its views.
 */
public static ClientOrdersItemBinding bind(View v) {return new ClientOrdersItemBinding(null, v);}
}
