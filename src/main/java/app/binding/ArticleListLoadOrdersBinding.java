/*
 * Declares the six views of the fragment_article_list_load_orders layout as final fields of an
 * abstract ViewDataBinding. A subclass supplies them through the protected constructor. inflate
 * goes through ViewDataBinding.inflateInternal with the default component, so the data binding
 * mapper picks the concrete class. bind instead builds an ArticlesLoadOrdersBinding directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout fragment_article_list_load_orders; ArticlesLoadOrdersBinding finds them. */
public abstract class ArticleListLoadOrdersBinding extends ViewDataBinding {
public final androidx.cardview.widget.CardView cardViewArticlesLoadOrders;
public final android.widget.LinearLayout llPrecioTotalListaArticulo;
public final androidx.recyclerview.widget.RecyclerView rvArticulos;
public final android.widget.TextView tvRentabilidad;
public final android.widget.TextView tvTotalPedido;
public final android.widget.TextView tvTotal;
/**
 * Parameters are positional. tvRentabilidad, tvTotalPedido and tvTotal are all TextViews, so
 * swapping two of them in a subclass call still compiles.
 */
protected ArticleListLoadOrdersBinding(Object c, View root, int n, androidx.cardview.widget.CardView cardViewArticlesLoadOrders, android.widget.LinearLayout llPrecioTotalListaArticulo, androidx.recyclerview.widget.RecyclerView rvArticulos, android.widget.TextView tvRentabilidad, android.widget.TextView tvTotalPedido, android.widget.TextView tvTotal) {
// n is passed to ViewDataBinding as its count of observed local fields.
super(c, root, n);
this.cardViewArticlesLoadOrders=cardViewArticlesLoadOrders;this.llPrecioTotalListaArticulo=llPrecioTotalListaArticulo;this.rvArticulos=rvArticulos;this.tvRentabilidad=tvRentabilidad;this.tvTotalPedido=tvTotalPedido;this.tvTotal=tvTotal;

}
public static ArticleListLoadOrdersBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The mapper's result is cast to ArticleListLoadOrdersBinding at this call, so a different binding
 * type for this layout would throw ClassCastException.
 */
public static ArticleListLoadOrdersBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.fragment_article_list_load_orders, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Uses the default component, unlike the SimpleBinding factories, which pass null.
 */
public static ArticleListLoadOrdersBinding bind(View v) {return new ArticlesLoadOrdersBinding(DataBindingUtil.getDefaultComponent(), v);}
}
