/*
 * Declares the six views of the nav_drawer_header layout, two images, a linear layout and three
 * texts, plus the static factories for it. NavDrawerHeaderBinding finds the views and passes them
 * to the protected constructor, which keeps them in final fields; inflate lets data binding build
 * the instance, and bind creates a NavDrawerHeaderBinding on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout nav_drawer_header; NavDrawerHeaderBinding finds them. */
public abstract class DrawerHeaderBindingBase extends ViewDataBinding {
public final android.widget.ImageView bkDrawerMarcaLogosMasuno;
public final android.widget.ImageView imageView;
public final android.widget.LinearLayout linearLayout5;
public final android.widget.TextView textViewDrawerEmpresaVendedor;
public final android.widget.TextView textViewDrawerRolEmail;
public final android.widget.TextView textViewHeader;
/**
 * n is forwarded to ViewDataBinding as the number of observed local fields.
 */
protected DrawerHeaderBindingBase(Object c, View root, int n, android.widget.ImageView bkDrawerMarcaLogosMasuno, android.widget.ImageView imageView, android.widget.LinearLayout linearLayout5, android.widget.TextView textViewDrawerEmpresaVendedor, android.widget.TextView textViewDrawerRolEmail, android.widget.TextView textViewHeader) {
super(c, root, n);
this.bkDrawerMarcaLogosMasuno=bkDrawerMarcaLogosMasuno;this.imageView=imageView;this.linearLayout5=linearLayout5;this.textViewDrawerEmpresaVendedor=textViewDrawerEmpresaVendedor;this.textViewDrawerRolEmail=textViewDrawerRolEmail;this.textViewHeader=textViewHeader;

}
public static DrawerHeaderBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
public static DrawerHeaderBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.nav_drawer_header, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Uses the default component, which stays null unless one was set through DataBindingUtil.
 */
public static DrawerHeaderBindingBase bind(View v) {return new NavDrawerHeaderBinding(DataBindingUtil.getDefaultComponent(), v);}
}
