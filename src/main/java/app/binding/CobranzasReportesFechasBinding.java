/*
 * Holds four views of one dialog layout as public final fields, two buttons and two EditTexts,
 * assigned in the constructor by passing each id to v. Both inflate overloads go through inf, and
 * both they and bind build the binding with a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_cobranzas_reportes_fechas. */
public class CobranzasReportesFechasBinding extends SimpleBinding {
public final android.widget.Button btnCancelar;
public final android.widget.Button btnConfirmar;
public final android.widget.EditText etFechaDesde;
public final android.widget.EditText etFechaHasta;
public CobranzasReportesFechasBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnCancelar=v(R.id.btn_cancelar);
btnConfirmar=v(R.id.btn_confirmar);
etFechaDesde=v(R.id.et_fecha_desde);
etFechaHasta=v(R.id.et_fecha_hasta);
}
/**
 * Equivalent to the three-argument inflate with no parent and nothing attached.
 */
public static CobranzasReportesFechasBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CobranzasReportesFechasBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CobranzasReportesFechasBinding(null, inf(i, R.layout.dialog_cobranzas_reportes_fechas, p, a));}
public static CobranzasReportesFechasBinding bind(View v) {return new CobranzasReportesFechasBinding(null, v);}
}
