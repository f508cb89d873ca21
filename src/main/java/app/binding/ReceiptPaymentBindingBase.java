/*
 * Gives a payment receipt screen typed access to its views through twenty-two final public fields,
 * each set once in the constructor and never reassigned. A binding is created in one of two ways.
 * The inflate overloads pass the layout resource and the default binding component to
 * ViewDataBinding.inflateInternal. bind instead wraps an existing view in the concrete
 * ReceiptPaymentBinding subclass. Callers read the views straight from the fields; there are no
 * getters and no binding expressions here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout fragment_cobranzas_pago_comprobante; ReceiptPaymentBinding finds them. */
public abstract class ReceiptPaymentBindingBase extends ViewDataBinding {
public final com.google.android.material.button.MaterialButton buttonCobrar;
public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;
public final androidx.cardview.widget.CardView cvFacturas;
public final androidx.cardview.widget.CardView cvHeader;
public final android.view.View unusedView4;
public final android.view.View divider2;
public final android.widget.ImageView imgTipoPagoArrow;
public final android.widget.LinearLayout linearLayoutBlueBar;
/**
 * This holds whatever view the subclass passes for this id; it is separate from getRoot() and need
 * not be the same object.
 */
public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
public final android.widget.RelativeLayout panelTiposDePago;
public final androidx.recyclerview.widget.RecyclerView rvTipoPagoDetalle;
public final android.view.View unusedView11;
public final android.widget.TextView textView18;
public final android.view.View unusedView13;
public final android.widget.TextView textViewACuenta;
public final android.widget.TextView textViewACuentaValue;
public final android.widget.TextView textViewComprobanteDiferencia;
public final android.widget.TextView textViewDiferenciaTitle;
public final android.widget.TextView textViewImporte;
public final android.widget.TextView textViewImporteTitle;
public final android.widget.TextView textViewTipoPago;
public final android.widget.TextView tvReciboNumero;
/**
 * Parameters are positional and are copied in the same order. Two views of the same type passed in
 * swapped order would still compile and would each land in the other's field, and many of these
 * are TextViews.
 */
protected ReceiptPaymentBindingBase(Object c, View root, int n, com.google.android.material.button.MaterialButton buttonCobrar, androidx.constraintlayout.widget.ConstraintLayout constraintLayout4, androidx.cardview.widget.CardView cvFacturas, androidx.cardview.widget.CardView cvHeader, android.view.View unusedView4, android.view.View divider2, android.widget.ImageView imgTipoPagoArrow, android.widget.LinearLayout linearLayoutBlueBar, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.RelativeLayout panelTiposDePago, androidx.recyclerview.widget.RecyclerView rvTipoPagoDetalle, android.view.View unusedView11, android.widget.TextView textView18, android.view.View unusedView13, android.widget.TextView textViewACuenta, android.widget.TextView textViewACuentaValue, android.widget.TextView textViewComprobanteDiferencia, android.widget.TextView textViewDiferenciaTitle, android.widget.TextView textViewImporte, android.widget.TextView textViewImporteTitle, android.widget.TextView textViewTipoPago, android.widget.TextView tvReciboNumero) {
// The n argument is given to ViewDataBinding as the count of observed local fields.
super(c, root, n);
this.buttonCobrar=buttonCobrar;this.constraintLayout4=constraintLayout4;this.cvFacturas=cvFacturas;this.cvHeader=cvHeader;this.unusedView4=unusedView4;this.divider2=divider2;this.imgTipoPagoArrow=imgTipoPagoArrow;this.linearLayoutBlueBar=linearLayoutBlueBar;this.rootLayout=rootLayout;this.panelTiposDePago=panelTiposDePago;this.rvTipoPagoDetalle=rvTipoPagoDetalle;this.unusedView11=unusedView11;this.textView18=textView18;this.unusedView13=unusedView13;this.textViewACuenta=textViewACuenta;this.textViewACuentaValue=textViewACuentaValue;this.textViewComprobanteDiferencia=textViewComprobanteDiferencia;this.textViewDiferenciaTitle=textViewDiferenciaTitle;this.textViewImporte=textViewImporte;this.textViewImporteTitle=textViewImporteTitle;this.textViewTipoPago=textViewTipoPago;this.tvReciboNumero=tvReciboNumero;

}
/**
 * Uses no parent and no attachment, so the returned root is in no hierarchy until the caller adds
 * it.
 */
public static ReceiptPaymentBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * A non-null p supplies layout params; a decides whether the root is added to p right away.
 */
public static ReceiptPaymentBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.fragment_cobranzas_pago_comprobante, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Nothing is inflated here; the concrete ReceiptPaymentBinding receives v together with the
 * default component.
 */
public static ReceiptPaymentBindingBase bind(View v) {return new ReceiptPaymentBinding(DataBindingUtil.getDefaultComponent(), v);}
}
