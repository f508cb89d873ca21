/*
 * Abstract data-binding type for the dialog_cobranzas_tipo_pago_efectivo layout, keeping typed
 * references to its title, message, label, amount field, icon, card and confirm button. Instances
 * come from the inflate methods, which pass the layout ID to ViewDataBinding.inflateInternal and
 * cast the result to this type. The constructor hands the component, root and field count to
 * ViewDataBinding and then stores the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogCobranzasTipoPagoEfectivoBinding extends ViewDataBinding {

    public final MaterialButton btnConfirm;

    public final CardView cardPayment;

    public final EditText edtAmount;

    public final ImageView imgIcon;

    public final TextView txtLabel;

    public final TextView txtMessage;

    public final TextView txtTitle;

    /** The close icon (img_close). */
    public final ImageView btnDismiss;

    /**
     * The parameter order here differs from the field order above, so a subclass must pass views
     * in this exact sequence.
     */
    public DialogCobranzasTipoPagoEfectivoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtTitle, MaterialButton btnConfirm, CardView cardPayment, EditText edtAmount, ImageView imgIcon, TextView txtLabel, TextView txtMessage) {
        super(_bindingComponent, _root, _localFieldCount);

        this.txtTitle = txtTitle;

        this.btnConfirm = btnConfirm;

        this.cardPayment = cardPayment;

        this.edtAmount = edtAmount;

        this.imgIcon = imgIcon;

        this.txtLabel = txtLabel;

        this.txtMessage = txtMessage;

        this.btnDismiss = imgIcon;

    }

    public static DialogCobranzasTipoPagoEfectivoBinding inflate(LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Fills in DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCobranzasTipoPagoEfectivoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout and attaches it to viewGroup only when
        // attachToParent is true; the cast succeeds only if this layout ID maps to a subclass of
        // this type.
        return (DialogCobranzasTipoPagoEfectivoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_cobranzas_tipo_pago_efectivo, viewGroup, attachToParent, bindingComponent);
    }
}
