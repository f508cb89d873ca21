/*
 * Declares the ten view fields of the dialog_cobranzas_tipo_pago_otros layout and the factories
 * that produce a binding for it. A concrete subclass supplies the found views to the protected
 * constructor, which stores them once in final fields. inflate goes through the data-binding
 * framework with the default component, while bind constructs DialogMontoObservacionBindingImpl
 * directly on an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout dialog_cobranzas_tipo_pago_otros; DialogMontoObservacionBindingImpl finds them. */
public abstract class DialogMontoObservacionBinding extends ViewDataBinding {
public final android.widget.TextView btnCancelar;
public final com.google.android.material.button.MaterialButton btnConfirmar;
public final androidx.cardview.widget.CardView cardView2;
public final android.widget.EditText etMonto;
public final android.widget.EditText etObservacion;
public final android.widget.ImageView btnCerrar;
public final android.widget.LinearLayout panelObs;
public final android.widget.TextView tvObservacionTitle;
public final android.widget.TextView tvSaldo;
public final android.widget.TextView tvTitulo;
/**
 * n goes to ViewDataBinding as the count of observed local fields; the views must arrive in
 * exactly this parameter order, since each is stored in the field of the same position.
 */
protected DialogMontoObservacionBinding(Object c, View root, int n, android.widget.TextView btnCancelar, com.google.android.material.button.MaterialButton btnConfirmar, androidx.cardview.widget.CardView cardView2, android.widget.EditText etMonto, android.widget.EditText etObservacion, android.widget.ImageView btnCerrar, android.widget.LinearLayout panelObs, android.widget.TextView tvObservacionTitle, android.widget.TextView tvSaldo, android.widget.TextView tvTitulo) {
super(c, root, n);
this.btnCancelar=btnCancelar;this.btnConfirmar=btnConfirmar;this.cardView2=cardView2;this.etMonto=etMonto;this.etObservacion=etObservacion;this.btnCerrar=btnCerrar;this.panelObs=panelObs;this.tvObservacionTitle=tvObservacionTitle;this.tvSaldo=tvSaldo;this.tvTitulo=tvTitulo;

}
public static DialogMontoObservacionBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Data binding picks the concrete class registered for the layout; the default component is null
 * unless DataBindingUtil.setDefaultComponent was called.
 */
public static DialogMontoObservacionBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.dialog_cobranzas_tipo_pago_otros, p, a, DataBindingUtil.getDefaultComponent());}
public static DialogMontoObservacionBinding bind(View v) {return new DialogMontoObservacionBindingImpl(DataBindingUtil.getDefaultComponent(), v);}
}
