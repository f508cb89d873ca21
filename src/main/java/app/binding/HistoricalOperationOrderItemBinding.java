/*
 * Exposes eleven views of layout row_operaciones_v2: texts for title, subtitle, date, total and
 * source name, two icons, a container and three plain views. Each is found by id with v in the
 * constructor. Instances come from inflate, or from bind on an existing row view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_operaciones_v2. */
public class HistoricalOperationOrderItemBinding extends SimpleBinding {
/**
 * actionsView, dividerView and stateBar are typed as View, so without a cast only View methods
 * such as visibility and background apply.
 */
public final android.view.View actionsView;
public final android.widget.TextView dateText;
public final android.view.View dividerView;
public final android.widget.LinearLayout itemContainer;
public final android.widget.ImageView sourceIcon;
public final android.widget.TextView sourceNameText;
public final android.view.View stateBar;
public final android.widget.ImageView statusIcon;
public final android.widget.TextView subtitleText;
public final android.widget.TextView titleText;
public final android.widget.TextView totalText;
public HistoricalOperationOrderItemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
actionsView=v(R.id.actions_view);
dateText=v(R.id.date_text);
dividerView=v(R.id.divider_view);
itemContainer=v(R.id.item_container);
sourceIcon=v(R.id.source_icon);
sourceNameText=v(R.id.source_name_text);
stateBar=v(R.id.state_bar);
statusIcon=v(R.id.status_icon);
subtitleText=v(R.id.subtitle_text);
titleText=v(R.id.title_text);
totalText=v(R.id.total_text);
}
public static HistoricalOperationOrderItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static HistoricalOperationOrderItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new HistoricalOperationOrderItemBinding(null, inf(i, R.layout.row_operaciones_v2, p, a));}
/**
 * Creates a new binding on each call, so a caller that binds the same row view twice gets two
 * objects over the same views.
 */
public static HistoricalOperationOrderItemBinding bind(View v) {return new HistoricalOperationOrderItemBinding(null, v);}
}
