/*
 * Binds the row_update_item layout's icon and message text as final fields, with no binding
 * variables. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument form. That form inflates the layout through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public abstract class RowUpdateItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView icon;

    /**
     * The icon comes before the message in the parameters, the reverse of the field order; the
     * types differ, so a swap fails to compile.
     */
    public RowUpdateItemBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   @NonNull ImageView icon,
                                   @NonNull TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.messageText = messageText;
    }

    @NonNull
    public static RowUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
        // The four-argument form is deprecated. The cast holds only when row_update_item resolves
        // to an implementation of this class.
        return (RowUpdateItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.row_update_item,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
