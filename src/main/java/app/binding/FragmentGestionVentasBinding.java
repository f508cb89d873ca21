/*
 * Binding for fragment_gestion_ventas that exposes no views of its own. Inflate passes the layout
 * id, parent and attach flag to inf and wraps the resulting root with a null component, and bind
 * wraps a root that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_gestion_ventas. */
public class FragmentGestionVentasBinding extends SimpleBinding {
public FragmentGestionVentasBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static FragmentGestionVentasBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentGestionVentasBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentGestionVentasBinding(null, inf(i, R.layout.fragment_gestion_ventas, p, a));}
public static FragmentGestionVentasBinding bind(View v) {return new FragmentGestionVentasBinding(null, v);}
}
