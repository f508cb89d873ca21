/*
 * Declares eight views of a productivity-detail layout, including a swipe-to-refresh container, a
 * list and an empty-state card. A subclass finds these views and passes them into the protected
 * constructor. inflate resolves the binding through the data-binding library with the default
 * component, and bind constructs ProductivityBinding directly, so both return this abstract type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout fragment_productivity_detail; ProductivityBinding finds them. */
public abstract class ProductivityBindingBase extends ViewDataBinding {
public final android.widget.TextView averageTime;
public final androidx.cardview.widget.CardView card;
public final androidx.cardview.widget.CardView cardViewNoPDVs;
public final android.widget.LinearLayout linearLayoutBlueBar;
public final androidx.recyclerview.widget.RecyclerView productivityList;
/**
 * SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called, so code that
 * reacts to a pull has to reset it once loading ends.
 */
public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
public final android.widget.TextView textViewNoOrder;
public final android.widget.TextView user;
/**
 * Parameters follow field order. averageTime, textViewNoOrder and user are all TextViews, so a
 * swapped pair would still compile.
 */
protected ProductivityBindingBase(Object c, View root, int n, android.widget.TextView averageTime, androidx.cardview.widget.CardView card, androidx.cardview.widget.CardView cardViewNoPDVs, android.widget.LinearLayout linearLayoutBlueBar, androidx.recyclerview.widget.RecyclerView productivityList, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, android.widget.TextView textViewNoOrder, android.widget.TextView user) {
super(c, root, n);
this.averageTime=averageTime;this.card=card;this.cardViewNoPDVs=cardViewNoPDVs;this.linearLayoutBlueBar=linearLayoutBlueBar;this.productivityList=productivityList;this.swipeRefreshLayout=swipeRefreshLayout;this.textViewNoOrder=textViewNoOrder;this.user=user;

}
public static ProductivityBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ProductivityBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.fragment_productivity_detail, p, a, DataBindingUtil.getDefaultComponent());}
public static ProductivityBindingBase bind(View v) {return new ProductivityBinding(DataBindingUtil.getDefaultComponent(), v);}
}
