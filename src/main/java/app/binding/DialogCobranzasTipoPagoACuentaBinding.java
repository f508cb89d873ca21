/*
 * Offers a binding for the dialog_cobranzas_tipo_pago_a_cuenta layout that declares no view fields
 * of its own; both factories build it with a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_cobranzas_tipo_pago_a_cuenta. */
public class DialogCobranzasTipoPagoACuentaBinding extends SimpleBinding {
public DialogCobranzasTipoPagoACuentaBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
/**
 * Inflates without a parent and without attaching, the same as passing null and false.
 */
public static DialogCobranzasTipoPagoACuentaBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static DialogCobranzasTipoPagoACuentaBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new DialogCobranzasTipoPagoACuentaBinding(null, inf(i, R.layout.dialog_cobranzas_tipo_pago_a_cuenta, p, a));}
public static DialogCobranzasTipoPagoACuentaBinding bind(View v) {return new DialogCobranzasTipoPagoACuentaBinding(null, v);}
}
