/*
 * Wraps a fragment layout whose only exposed view is the RecyclerView rvCombos, assigned in the
 * constructor by passing id rv_combos to v. Every inflate and bind route builds the binding with a
 * null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_combo_list_load_orders. */
public class ComboListLoadOrdersBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView rvCombos;
public ComboListLoadOrdersBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
rvCombos=v(R.id.rv_combos);
}
public static ComboListLoadOrdersBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ComboListLoadOrdersBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ComboListLoadOrdersBinding(null, inf(i, R.layout.fragment_combo_list_load_orders, p, a));}
public static ComboListLoadOrdersBinding bind(View v) {return new ComboListLoadOrdersBinding(null, v);}
}
