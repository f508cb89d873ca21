/*
 * Holds the ten views of the dialog_cobranzas_tipo_pago_deposito_bancario layout, found by id
 * through v. Three of them are typed as plain View, so only View methods are available on them
 * without a cast. The factories inflate the layout through inf or wrap an existing root, always
 * with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_cobranzas_tipo_pago_deposito_bancario. */
public class CargaDepositoBancarioBinding extends SimpleBinding {
public final android.widget.Button aceptarButton;
/**
 * bancoProgress, bancoSelector and bancoSelectorIcon are plain Views. Showing, hiding or clicking
 * them works as it stands, but anything more specific needs a cast.
 */
public final android.view.View bancoProgress;
public final android.view.View bancoSelector;
public final android.view.View bancoSelectorIcon;
public final android.widget.TextView bancoText;
public final android.widget.Button cancelarButton;
public final android.widget.EditText montoInput;
public final android.widget.EditText numeroDepositoInput;
/**
 * The outermost LinearLayout found by id outside_area; it is distinct from the root passed to the
 * constructor unless the layout makes them the same.
 */
public final android.widget.LinearLayout outsideArea;
public final android.widget.TextView saldoText;
/**
 * Each field is final and assigned once, in declaration order.
 */
public CargaDepositoBancarioBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
aceptarButton=v(R.id.aceptar_button);
bancoProgress=v(R.id.banco_progress);
bancoSelector=v(R.id.banco_selector);
bancoSelectorIcon=v(R.id.banco_selector_icon);
bancoText=v(R.id.banco_text);
cancelarButton=v(R.id.cancelar_button);
montoInput=v(R.id.monto_input);
numeroDepositoInput=v(R.id.numero_deposito_input);
outsideArea=v(R.id.outside_area);
saldoText=v(R.id.saldo_text);
}
/**
 * Inflates with no parent and no attaching.
 */
public static CargaDepositoBancarioBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CargaDepositoBancarioBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CargaDepositoBancarioBinding(null, inf(i, R.layout.dialog_cobranzas_tipo_pago_deposito_bancario, p, a));}
/**
 * Expects the root of an inflated deposit dialog.
 */
public static CargaDepositoBancarioBinding bind(View v) {return new CargaDepositoBancarioBinding(null, v);}
}
