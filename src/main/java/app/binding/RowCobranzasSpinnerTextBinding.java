/*
 * Wraps the single TextView, label, of the row_cobranzas_spinner_text layout. The three-argument
 * inflate forwards to the four-argument one with DataBindingUtil's default component. That form
 * inflates the layout through ViewDataBinding.inflateInternal and casts the result. The
 * constructor only stores label, which is final, so a row keeps one TextView for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public abstract class RowCobranzasSpinnerTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    /**
     * A concrete subclass supplies label after finding it in the inflated row; localFieldCount
     * passes through unchanged.
     */
    public RowCobranzasSpinnerTextBinding(Object bindingComponent,
                                             View root,
                                             int localFieldCount,
                                             @NonNull TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    @NonNull
    public static RowCobranzasSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the row is added to root, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowCobranzasSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot,
                                                         @Nullable Object bindingComponent) {
        // The four-argument form is deprecated. The cast holds only when this layout id resolves
        // to an implementation of this class.
        return (RowCobranzasSpinnerTextBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.row_cobranzas_spinner_text,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
