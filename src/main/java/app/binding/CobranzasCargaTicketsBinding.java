/*
 * Holds six views of one dialog layout as public final fields: two buttons, two editable inputs
 * and two TextViews. Each is assigned once in the constructor by passing its id to v. Both inflate
 * and bind reach that constructor with a null binding component, and inflate first hands the
 * layout, parent and attach flag to inf.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_cobranzas_tipo_pago_ticket. */
public class CobranzasCargaTicketsBinding extends SimpleBinding {
public final android.widget.Button cancelarButton;
public final android.widget.Button confirmarButton;
public final android.widget.EditText descuentoEditText;
public final android.widget.EditText importeEditText;
public final android.widget.TextView saldoTextView;
public final android.widget.TextView totalTextView;
public CobranzasCargaTicketsBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
cancelarButton=v(R.id.cancelar_button);
confirmarButton=v(R.id.confirmar_button);
descuentoEditText=v(R.id.descuento_edit_text);
importeEditText=v(R.id.importe_edit_text);
saldoTextView=v(R.id.saldo_text_view);
totalTextView=v(R.id.total_text_view);
}
public static CobranzasCargaTicketsBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The three-argument form lets a caller supply a parent and choose whether to attach.
 */
public static CobranzasCargaTicketsBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CobranzasCargaTicketsBinding(null, inf(i, R.layout.dialog_cobranzas_tipo_pago_ticket, p, a));}
public static CobranzasCargaTicketsBinding bind(View v) {return new CobranzasCargaTicketsBinding(null, v);}
}
