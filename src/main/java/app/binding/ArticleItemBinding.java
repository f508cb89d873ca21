/*
 * Exposes the twenty-four views of the row_item_producto_con_carga layout. These are the quantity
 * and discount buttons and inputs, price and stock labels, and the article's image, name and code.
 * The constructor resolves every view by id through v, and the factories either inflate the layout
 * through inf or wrap an existing root. All factories pass a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_item_producto_con_carga. */
public class ArticleItemBinding extends SimpleBinding {
public final android.widget.Button btnAddDiscount;
public final android.widget.Button btnAddQuantity;
public final android.widget.Button btnSubtractDiscount;
public final android.widget.Button btnSubtractQuantity;
public final android.widget.EditText etCargaCantListaArticulo;
public final android.widget.EditText etCargaDescListaArticulo;
/**
 * Two LinearLayout containers, typed as such so their children and layout settings are reachable
 * without a cast.
 */
public final android.widget.LinearLayout layoutBonif;
public final android.widget.LinearLayout layoutDiscount;
public final android.widget.TextView tvBonifDiscount;
public final android.widget.TextView tvExtraDiscount;
public final android.widget.TextView tvListPrice;
public final android.widget.TextView tvMinCompanyDiscount;
public final android.widget.TextView tvNoCharge;
public final android.widget.TextView tvPriceList;
public final android.widget.TextView tvQuantityTimes;
public final android.widget.TextView tvStock;
public final android.widget.TextView tvTotal;
public final android.widget.TextView tvUnitsPerBox;
/**
 * Declared as plain View, like viewBadge, so only View methods are available on them without a
 * cast.
 */
public final android.view.View viewAvailable;
public final android.view.View viewInOrder;
public final android.widget.ImageView ivArticle;
public final android.widget.TextView tvArticleName;
public final android.widget.TextView tvArticleCode;
public final android.view.View viewBadge;
/**
 * Every field is final and set exactly once here, so a binding instance always points to the same
 * views for its whole life.
 */
public ArticleItemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnAddDiscount=v(R.id.btn_add_discount);
btnAddQuantity=v(R.id.btn_add_quantity);
btnSubtractDiscount=v(R.id.btn_subtract_discount);
btnSubtractQuantity=v(R.id.btn_subtract_quantity);
// These two ids use mixed case, et_cargaCantListaArticulo and et_cargaDescListaArticulo, and must
// match the layout's spelling exactly.
etCargaCantListaArticulo=v(R.id.et_cargaCantListaArticulo);
etCargaDescListaArticulo=v(R.id.et_cargaDescListaArticulo);
layoutBonif=v(R.id.layout_bonif);
layoutDiscount=v(R.id.layout_discount);
tvBonifDiscount=v(R.id.tv_bonif_discount);
tvExtraDiscount=v(R.id.tv_extra_discount);
tvListPrice=v(R.id.tv_list_price);
tvMinCompanyDiscount=v(R.id.tv_min_company_discount);
tvNoCharge=v(R.id.tv_no_charge);
tvPriceList=v(R.id.tv_price_list);
tvQuantityTimes=v(R.id.tv_quantity_times);
tvStock=v(R.id.tv_stock);
tvTotal=v(R.id.tv_total);
tvUnitsPerBox=v(R.id.tv_units_per_box);
viewAvailable=v(R.id.view_available);
viewInOrder=v(R.id.view_in_order);
ivArticle=v(R.id.iv_article);
tvArticleName=v(R.id.tv_article_name);
tvArticleCode=v(R.id.tv_article_code);
viewBadge=v(R.id.view_badge);
}
/**
 * Inflates without a parent and without attaching.
 */
public static ArticleItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The attach flag a and the parent p go straight to inf along with the row_item_producto_con_carga
 * layout id.
 */
public static ArticleItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ArticleItemBinding(null, inf(i, R.layout.row_item_producto_con_carga, p, a));}
/**
 * Used to wrap an already inflated row view, for example one being recycled; no inflation happens.
 */
public static ArticleItemBinding bind(View v) {return new ArticleItemBinding(null, v);}
}
