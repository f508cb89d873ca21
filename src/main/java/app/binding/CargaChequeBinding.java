/*
 * Holds the fifteen views of the dialog_cobranzas_tipo_pago_cheque layout: text fields, buttons, a
 * radio group with two radio buttons, two progress bars and a balance label. The constructor finds
 * every view by id through v, and the factories inflate that layout via inf or wrap an existing
 * root, always passing a null component. Field names keep their odd capitalization, such as
 * FechaCobroGet, so code must use them exactly as written.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_cobranzas_tipo_pago_cheque. */
public class CargaChequeBinding extends SimpleBinding {
/**
 * Declared as TextView despite its name, so EditText methods need a cast.
 */
public final android.widget.TextView bancoEditText;
/**
 * FechaCobroGet and FechaVencimientoGet are TextViews bound to fecha_cobro_get and
 * fecha_vencimiento_get.
 */
public final android.widget.TextView FechaCobroGet;
public final android.widget.TextView FechaVencimientoGet;
/**
 * CargaChequeDissmissImageButton and cargaChequeCloseACuentaImageButton are two separate
 * ImageButtons with their own ids.
 */
public final android.widget.ImageButton CargaChequeDissmissImageButton;
public final android.widget.Button buttonBancoRetencion;
public final android.widget.ImageButton cargaChequeCloseACuentaImageButton;
public final android.widget.Button confirmarCobranzaCargaChequeButton;
public final android.widget.EditText etCheque;
/**
 * RadioGroup and RadioButton fields are exposed separately, so the group and each button can be
 * handled on their own.
 */
public final android.widget.RadioGroup grupoOrigenCheque;
public final android.widget.EditText montoEditText;
public final android.widget.RadioButton origeninradioButtonTerceros;
public final android.widget.RadioButton origeninradiobuttonPropios;
/**
 * pbCheque and progressBarContainerCheque are two separate ProgressBars.
 */
public final android.widget.ProgressBar pbCheque;
public final android.widget.ProgressBar progressBarContainerCheque;
public final android.widget.TextView saldoDialogCobranzaTextView;
/**
 * Each of the fifteen fields is assigned once here. The spelling of each id, such as
 * carga_cheque_dissmiss_image_button, must match the layout exactly.
 */
public CargaChequeBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
bancoEditText=v(R.id.banco_edit_text);
FechaCobroGet=v(R.id.fecha_cobro_get);
FechaVencimientoGet=v(R.id.fecha_vencimiento_get);
CargaChequeDissmissImageButton=v(R.id.carga_cheque_dissmiss_image_button);
buttonBancoRetencion=v(R.id.button_banco_retencion);
cargaChequeCloseACuentaImageButton=v(R.id.carga_cheque_close_acuenta_image_button);
confirmarCobranzaCargaChequeButton=v(R.id.confirmar_cobranza_carga_cheque_button);
etCheque=v(R.id.et_cheque);
grupoOrigenCheque=v(R.id.grupo_origen_cheque);
montoEditText=v(R.id.monto_edit_text);
origeninradioButtonTerceros=v(R.id.origeninradio_button_terceros);
origeninradiobuttonPropios=v(R.id.origeninradiobutton_propios);
pbCheque=v(R.id.pb_cheque);
progressBarContainerCheque=v(R.id.progress_bar_container_cheque);
saldoDialogCobranzaTextView=v(R.id.saldo_dialog_cobranza_text_view);
}
public static CargaChequeBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Passes p and a through to inf with this dialog layout's id.
 */
public static CargaChequeBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CargaChequeBinding(null, inf(i, R.layout.dialog_cobranzas_tipo_pago_cheque, p, a));}
/**
 * Wraps an existing dialog root; no inflation happens.
 */
public static CargaChequeBinding bind(View v) {return new CargaChequeBinding(null, v);}
}
