/*
 * Binding for fragment_gestion_ventas_total_ventas that adds an untyped view-model slot to the
 * SimpleBinding base; this class only stores and returns the model, never applying it to views.
 * Construction goes through inflate or bind, both with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_gestion_ventas_total_ventas. */
public class FragmentGestionVentasTotalVentasBinding extends SimpleBinding {
public FragmentGestionVentasTotalVentasBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
private Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static FragmentGestionVentasTotalVentasBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentGestionVentasTotalVentasBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentGestionVentasTotalVentasBinding(null, inf(i, R.layout.fragment_gestion_ventas_total_ventas, p, a));}
public static FragmentGestionVentasTotalVentasBinding bind(View v) {return new FragmentGestionVentasTotalVentasBinding(null, v);}
}
