/*
 * Holds typed references to the six views of the dialog_custom_success layout and creates
 * instances by inflating that layout through data binding. A caller calls inflate and then reaches
 * the views through the public fields. The binding registered for the layout supplies the concrete
 * class that fills these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogCustomSuccessBinding extends androidx.databinding.ViewDataBinding {
    public final TextView title;
    public final MaterialButton actionButton;
    public final CardView cardView;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView message;

    public DialogCustomSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView title, MaterialButton actionButton, CardView cardView,
                                         ImageView firstIcon, ImageView secondIcon, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.message = message;
    }

    /**
     * This overload uses the app-wide default DataBindingComponent, which may be null when none
     * has been set.
     */
    public static DialogCustomSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCustomSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding registered for dialog_custom_success is a
        // DialogCustomSuccessBinding. Otherwise a ClassCastException is thrown.
        return ((DialogCustomSuccessBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.dialog_custom_success, root, attachToRoot, component));
    }
}
