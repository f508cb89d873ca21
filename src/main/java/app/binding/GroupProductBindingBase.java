/*
 * Declares the ProgressBar and two TextViews of layout
 * row_mix_gral_negocio_cerveza_group_products_item, while the concrete GroupProductBinding
 * supplies the views through the protected constructor. Inflation goes through
 * ViewDataBinding.inflateInternal with the default component, and bind builds a
 * GroupProductBinding directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout row_mix_gral_negocio_cerveza_group_products_item; GroupProductBinding finds them. */
public abstract class GroupProductBindingBase extends ViewDataBinding {
public final android.widget.ProgressBar progressBar;
public final android.widget.TextView groupProductName;
public final android.widget.TextView groupProductTotal;
/**
 * Arguments are stored by position. groupProductName and groupProductTotal share a type, so
 * swapping them still compiles but binds each field to the other view.
 */
protected GroupProductBindingBase(Object c, View root, int n, android.widget.ProgressBar progressBar, android.widget.TextView groupProductName, android.widget.TextView groupProductTotal) {
super(c, root, n);
this.progressBar=progressBar;this.groupProductName=groupProductName;this.groupProductTotal=groupProductTotal;

}
public static GroupProductBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
public static GroupProductBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.row_mix_gral_negocio_cerveza_group_products_item, p, a, DataBindingUtil.getDefaultComponent());}
public static GroupProductBindingBase bind(View v) {return new GroupProductBinding(DataBindingUtil.getDefaultComponent(), v);}
}
