/*
 * Holds eleven views of one dialog layout as public final fields: four buttons, three editable
 * inputs, a progress bar, two TextViews and a plain View. Each is assigned once in the constructor
 * by passing its id to v. Every inflate and bind route reaches that constructor with a null
 * binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_cobranzas_tipo_pago_transferencia. */
public class CobranzasCargaTransferenciaBinding extends SimpleBinding {
/**
 * Typed as a plain View, so only View methods are reachable without a cast.
 */
public final android.view.View bancoSelectorIndicator;
public final android.widget.Button btnCancelar;
public final android.widget.Button btnCerrar;
public final android.widget.Button btnConfirmar;
public final android.widget.Button btnSeleccionarBanco;
public final android.widget.EditText etMonto;
public final android.widget.EditText etNumeroOperacion;
public final android.widget.EditText etObservacion;
public final android.widget.ProgressBar progressBanco;
public final android.widget.TextView tvBanco;
public final android.widget.TextView tvSaldo;
public CobranzasCargaTransferenciaBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
bancoSelectorIndicator=v(R.id.banco_selector_indicator);
btnCancelar=v(R.id.btn_cancelar);
btnCerrar=v(R.id.btn_cerrar);
btnConfirmar=v(R.id.btn_confirmar);
btnSeleccionarBanco=v(R.id.btn_seleccionar_banco);
// etMonto and etObservacion are read from camel-case ids while the other fields use snake_case
// ids, so renaming ids in the layout has to follow both styles.
etMonto=v(R.id.etMonto);
etNumeroOperacion=v(R.id.et_numero_operacion);
etObservacion=v(R.id.etObservacion);
progressBanco=v(R.id.progress_banco);
tvBanco=v(R.id.tv_banco);
tvSaldo=v(R.id.tv_saldo);
}
public static CobranzasCargaTransferenciaBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CobranzasCargaTransferenciaBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CobranzasCargaTransferenciaBinding(null, inf(i, R.layout.dialog_cobranzas_tipo_pago_transferencia, p, a));}
public static CobranzasCargaTransferenciaBinding bind(View v) {return new CobranzasCargaTransferenciaBinding(null, v);}
}
