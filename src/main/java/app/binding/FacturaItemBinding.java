/*
 * Binds one row_cobranzas_factura_pdv row: the constructor assigns nine views from v by id, the
 * btnMontoParcial button, the itemContainer layout and seven text views, and the factories create
 * instances with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_cobranzas_factura_pdv. */
public class FacturaItemBinding extends SimpleBinding {
public final android.widget.Button btnMontoParcial;
public final android.widget.LinearLayout itemContainer;
public final android.widget.TextView tvACobrar;
public final android.widget.TextView tvCobrado;
public final android.widget.TextView tvCodigoFactura;
public final android.widget.TextView tvFechaDesde;
public final android.widget.TextView tvFechaHasta;
public final android.widget.TextView tvSaldo;
public final android.widget.TextView tvVendedor;
public FacturaItemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnMontoParcial=v(R.id.btn_monto_parcial);
itemContainer=v(R.id.item_container);
tvACobrar=v(R.id.tv_acobrar);
// This id is camelCase, unlike the snake_case ids around it; renaming it in the layout breaks this
// reference at compile time.
tvCobrado=v(R.id.tvCobrado);
tvCodigoFactura=v(R.id.tv_codigo_factura);
tvFechaDesde=v(R.id.tv_fecha_desde);
tvFechaHasta=v(R.id.tv_fecha_hasta);
tvSaldo=v(R.id.tv_saldo);
tvVendedor=v(R.id.tv_vendedor);
}
public static FacturaItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Passing the list's parent with a false gives the row its layout params from that parent without
 * attaching it.
 */
public static FacturaItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FacturaItemBinding(null, inf(i, R.layout.row_cobranzas_factura_pdv, p, a));}
public static FacturaItemBinding bind(View v) {return new FacturaItemBinding(null, v);}
}
