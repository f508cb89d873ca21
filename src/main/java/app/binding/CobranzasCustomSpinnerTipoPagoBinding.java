/*
 * Wraps a dialog layout whose only exposed view is a RecyclerView, assigned in the constructor by
 * passing id recycler_view to v. The inflate overloads hand the inflater, layout, parent and
 * attach flag to inf first, and every route builds the binding with a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_cobranzas_custom_spinner_tipo_pago. */
public class CobranzasCustomSpinnerTipoPagoBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public CobranzasCustomSpinnerTipoPagoBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
recyclerView=v(R.id.recycler_view);
}
/**
 * Uses a null parent and false, leaving the root unattached.
 */
public static CobranzasCustomSpinnerTipoPagoBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CobranzasCustomSpinnerTipoPagoBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CobranzasCustomSpinnerTipoPagoBinding(null, inf(i, R.layout.dialog_cobranzas_custom_spinner_tipo_pago, p, a));}
public static CobranzasCustomSpinnerTipoPagoBinding bind(View v) {return new CobranzasCustomSpinnerTipoPagoBinding(null, v);}
}
