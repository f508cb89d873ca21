/*
 * Declares the edit and delete icons, a detail container and three text views of one payment-row
 * layout as final fields, while a subclass supplies the actual view instances through the
 * protected constructor. inflate goes through the data-binding library with the default component,
 * whereas bind builds the concrete PaymentItemBinding directly on an existing root. Both paths
 * return an object typed as this abstract class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout row_cobranzas_pago_comprobante_tipo_pago_detalle; PaymentItemBinding finds them. */
public abstract class PaymentEntryItemBinding extends ViewDataBinding {
public final android.widget.ImageView editButton;
public final android.widget.ImageView deleteButton;
public final androidx.constraintlayout.widget.ConstraintLayout detalleLayout;
public final android.widget.TextView tipoPagoLabel;
public final android.widget.TextView detalleText;
public final android.widget.TextView montoText;
protected PaymentEntryItemBinding(Object c, View root, int n, android.widget.ImageView editButton, android.widget.ImageView deleteButton, androidx.constraintlayout.widget.ConstraintLayout detalleLayout, android.widget.TextView tipoPagoLabel, android.widget.TextView detalleText, android.widget.TextView montoText) {
// The int is the number of observable local fields the data-binding base tracks for this binding.
super(c, root, n);
this.editButton=editButton;this.deleteButton=deleteButton;this.detalleLayout=detalleLayout;this.tipoPagoLabel=tipoPagoLabel;this.detalleText=detalleText;this.montoText=montoText;

}
public static PaymentEntryItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static PaymentEntryItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.row_cobranzas_pago_comprobante_tipo_pago_detalle, p, a, DataBindingUtil.getDefaultComponent());}
public static PaymentEntryItemBinding bind(View v) {return new PaymentItemBinding(DataBindingUtil.getDefaultComponent(), v);}
}
