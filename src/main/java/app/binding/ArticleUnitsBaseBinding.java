/*
 * Declares the views of the row_bees_pedido_detail_subitem layout as final fields of an abstract
 * ViewDataBinding that a subclass fills through the protected constructor. layoutItem is not a
 * separate parameter: it is set to the same view as layoutRoot. inflate lets the data binding
 * mapper choose the concrete class, while bind builds an ArticleUnitsBinding directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout row_bees_pedido_detail_subitem; ArticleUnitsBinding finds them. */
public abstract class ArticleUnitsBaseBinding extends ViewDataBinding {
/**
 * A constraint Guideline, exposed so its position can be changed from code.
 */
public final androidx.constraintlayout.widget.Guideline guideline;
public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
public final android.widget.TextView textArticleDescription;
public final android.widget.TextView textPackages;
public final android.widget.TextView textQuantity;
public final android.widget.TextView textUnits;
/**
 * An alias: it always refers to the same ConstraintLayout as layoutRoot.
 */
public final androidx.constraintlayout.widget.ConstraintLayout layoutItem;
/**
 * Takes six views, not seven, because layoutItem is derived from layoutRoot. The three TextViews
 * after textArticleDescription must keep their order.
 */
protected ArticleUnitsBaseBinding(Object c, View root, int n, androidx.constraintlayout.widget.Guideline guideline, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, android.widget.TextView textArticleDescription, android.widget.TextView textPackages, android.widget.TextView textQuantity, android.widget.TextView textUnits) {
super(c, root, n);
this.guideline=guideline;this.layoutRoot=layoutRoot;this.textArticleDescription=textArticleDescription;this.textPackages=textPackages;this.textQuantity=textQuantity;this.textUnits=textUnits;this.layoutItem=layoutRoot;

}
public static ArticleUnitsBaseBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The result is cast to ArticleUnitsBaseBinding here, and a mismatch throws ClassCastException.
 */
public static ArticleUnitsBaseBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.row_bees_pedido_detail_subitem, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Wraps an existing row view with the concrete ArticleUnitsBinding and the default component.
 */
public static ArticleUnitsBaseBinding bind(View v) {return new ArticleUnitsBinding(DataBindingUtil.getDefaultComponent(), v);}
}
