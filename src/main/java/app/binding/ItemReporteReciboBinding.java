/*
 * Exposes the image and three TextViews of layout row_cobranzas_reporte_recibo_preview, each set
 * from v by id once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_cobranzas_reporte_recibo_preview. */
public class ItemReporteReciboBinding extends SimpleBinding {
public final android.widget.ImageView ivFacturaPedidoItems;
public final android.widget.TextView tvMontoCobrado;
public final android.widget.TextView tvNumeroComprobanteOTipoPago;
public final android.widget.TextView tvObservacionTipoPago;
public ItemReporteReciboBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
ivFacturaPedidoItems=v(R.id.iv_factura_pedido_items);
tvMontoCobrado=v(R.id.tv_monto_cobrado);
// The field is tvNumeroComprobanteOTipoPago, but its id is tv_numero_comprobante_otipo_pago, with
// no underscore between o and tipo. A search built from the field name will not find the id.
tvNumeroComprobanteOTipoPago=v(R.id.tv_numero_comprobante_otipo_pago);
tvObservacionTipoPago=v(R.id.tv_observacion_tipo_pago);
}
public static ItemReporteReciboBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Builds the layout through inf with the caller's parent and attach flag.
 */
public static ItemReporteReciboBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ItemReporteReciboBinding(null, inf(i, R.layout.row_cobranzas_reporte_recibo_preview, p, a));}
public static ItemReporteReciboBinding bind(View v) {return new ItemReporteReciboBinding(null, v);}
}
