/*
 * Declares the views of the view_home_general layout as final fields of an abstract
 * ViewDataBinding that a subclass fills through the protected constructor. card is not passed in:
 * it is set to the same CardView as cardView. inflate lets the data binding mapper choose the
 * class, while bind builds a CardItemBinding directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout view_home_general; CardItemBinding finds them. */
public abstract class CardItemBindingBase extends ViewDataBinding {
public final androidx.cardview.widget.CardView cardView;
public final android.widget.ImageView icon;
public final android.widget.TextView subtitle;
public final android.widget.TextView title;
/**
 * An alias for cardView; both fields always hold the same CardView.
 */
public final androidx.cardview.widget.CardView card;
/**
 * subtitle and title are both TextViews, so a subclass must pass them in this order; swapped
 * arguments still compile.
 */
protected CardItemBindingBase(Object c, View root, int n, androidx.cardview.widget.CardView cardView, android.widget.ImageView icon, android.widget.TextView subtitle, android.widget.TextView title) {
super(c, root, n);
this.cardView=cardView;this.icon=icon;this.subtitle=subtitle;this.title=title;this.card=cardView;

}
public static CardItemBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The mapper's binding is cast to CardItemBindingBase at this call.
 */
public static CardItemBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.view_home_general, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Uses the default component and the concrete CardItemBinding.
 */
public static CardItemBindingBase bind(View v) {return new CardItemBinding(DataBindingUtil.getDefaultComponent(), v);}
}
