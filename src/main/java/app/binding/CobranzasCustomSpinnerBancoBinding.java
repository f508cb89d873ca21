/*
 * Wraps a dialog layout whose only exposed view is the RecyclerView rvBanks, assigned in the
 * constructor by passing id rv_banks to v. inflate hands the inflater, layout, parent and attach
 * flag to inf, and every route builds the binding with a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_cobranzas_custom_spinner_banco. */
public class CobranzasCustomSpinnerBancoBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView rvBanks;
public CobranzasCustomSpinnerBancoBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
rvBanks=v(R.id.rv_banks);
}
public static CobranzasCustomSpinnerBancoBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CobranzasCustomSpinnerBancoBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CobranzasCustomSpinnerBancoBinding(null, inf(i, R.layout.dialog_cobranzas_custom_spinner_banco, p, a));}
public static CobranzasCustomSpinnerBancoBinding bind(View v) {return new CobranzasCustomSpinnerBancoBinding(null, v);}
}
