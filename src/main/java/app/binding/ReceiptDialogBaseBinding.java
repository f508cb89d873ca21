/*
 * Holds typed references to the views of a receipt payment dialog as final public fields, each set
 * once by the constructor. A binding comes from one of two paths. The inflate overloads hand
 * inflation to ViewDataBinding.inflateInternal with this layout and the default binding component.
 * bind wraps a view that is already inflated in the concrete ReceiptDialogBinding subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout dialog_cobranzas_registrar_pago_total; ReceiptDialogBinding finds them. */
public abstract class ReceiptDialogBaseBinding extends ViewDataBinding {
public final android.widget.TextView btnCancelar;
public final com.google.android.material.button.MaterialButton btnConfirmar;
public final androidx.cardview.widget.CardView cardView2;
public final android.widget.EditText etNumeroRecibo;
public final android.widget.ImageView imgClose;
public final android.widget.ImageView imgInfo;
public final android.view.View unusedView6;
public final android.widget.LinearLayout panelACobrar;
public final android.widget.LinearLayout panelNumRecibo;
public final android.widget.TextView tvMonto;
public final android.widget.TextView tvTitulo;
/**
 * Takes views a subclass has already found and stores them in parameter order.
 */
protected ReceiptDialogBaseBinding(Object c, View root, int n, android.widget.TextView btnCancelar, com.google.android.material.button.MaterialButton btnConfirmar, androidx.cardview.widget.CardView cardView2, android.widget.EditText etNumeroRecibo, android.widget.ImageView imgClose, android.widget.ImageView imgInfo, android.view.View unusedView6, android.widget.LinearLayout panelACobrar, android.widget.LinearLayout panelNumRecibo, android.widget.TextView tvMonto, android.widget.TextView tvTitulo) {
// The n argument goes to ViewDataBinding as the number of observed local fields.
super(c, root, n);
this.btnCancelar=btnCancelar;this.btnConfirmar=btnConfirmar;this.cardView2=cardView2;this.etNumeroRecibo=etNumeroRecibo;this.imgClose=imgClose;this.imgInfo=imgInfo;this.unusedView6=unusedView6;this.panelACobrar=panelACobrar;this.panelNumRecibo=panelNumRecibo;this.tvMonto=tvMonto;this.tvTitulo=tvTitulo;

}
/**
 * Inflates with no parent and without attaching, so the caller must add the root to a hierarchy
 * itself.
 */
public static ReceiptDialogBaseBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ReceiptDialogBaseBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.dialog_cobranzas_registrar_pago_total, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Does no inflation; v must already hold this layout's views.
 */
public static ReceiptDialogBaseBinding bind(View v) {return new ReceiptDialogBinding(DataBindingUtil.getDefaultComponent(), v);}
}
