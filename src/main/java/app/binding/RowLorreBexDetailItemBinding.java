/*
 * Binds a detail row made of a title text, a value text and a progress bar, taken from the
 * row_avance_volumen_detail_item layout. There are no binding variables. The three-argument
 * inflate passes DataBindingUtil's default component to the four-argument one, which inflates that
 * layout through ViewDataBinding.inflateInternal and casts the result to this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public abstract class RowLorreBexDetailItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the progress bar and both texts. titleText and valueText are both TextView, so
     * swapping those two arguments compiles but shows each value in the other's place.
     */
    public RowLorreBexDetailItemBinding(Object bindingComponent, View root, int localFieldCount,
                                                @NonNull ProgressBar progressBar,
                                                @NonNull TextView titleText,
                                                @NonNull TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public static RowLorreBexDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLorreBexDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object bindingComponent) {
        // The layout id is row_avance_volumen_detail_item. The cast holds only when it resolves to
        // an implementation of this class.
        return (RowLorreBexDetailItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.row_avance_volumen_detail_item,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
