/*
 * Holds typed references to the eight views of the dialog_cobranzas_pago_parcial layout, including
 * the amountInput EditText and the confirm and close controls. Instances come from inflate, which
 * goes through data binding's inflateInternal. This class reads no input and handles no clicks, so
 * that work belongs to whoever holds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogPagoParcialBinding extends androidx.databinding.ViewDataBinding {
    public final TextView caption;

    public final MaterialButton confirmButton;

    public final CardView cardView;

    public final EditText amountInput;

    public final ImageView icon;

    public final TextView label;

    public final TextView title;

    public final ImageView closeButton;

    /**
     * The constructor stores each view argument in the field of the same name, in the order given,
     * after the base records the root and component.
     */
    public DialogPagoParcialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView caption, MaterialButton confirmButton, CardView cardView, EditText amountInput, ImageView icon, TextView label, TextView title, ImageView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.confirmButton = confirmButton;
        this.cardView = cardView;
        this.amountInput = amountInput;
        this.icon = icon;
        this.label = label;
        this.title = title;
        this.closeButton = closeButton;
    }


    public static DialogPagoParcialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPagoParcialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast depends on the binding registered for dialog_cobranzas_pago_parcial being this
        // type, and throws ClassCastException otherwise.
        return ((DialogPagoParcialBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cobranzas_pago_parcial, root, attachToRoot, component));
    }

}
