/*
 * Binds the row_item_combo_list layout's title text, root constraint layout and confirm button as
 * final fields, with no binding variables. inflate with three arguments supplies DataBindingUtil's
 * default component to the four-argument form. That form inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public abstract class RowItemComboListBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button confirmButton;

    /**
     * The three views arrive in the order button, layout, title, which differs from the field
     * order. Each has a distinct type, so a misordered argument fails to compile.
     */
    public RowItemComboListBinding(Object bindingComponent, View root, int localFieldCount,
                                      @NonNull Button confirmButton, @NonNull ConstraintLayout rootLayout,
                                      @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static RowItemComboListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowItemComboListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        // The cast succeeds only when row_item_combo_list resolves to an implementation of this
        // class; otherwise it throws ClassCastException.
        return (RowItemComboListBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.row_item_combo_list,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
