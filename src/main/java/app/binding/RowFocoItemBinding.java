/*
 * Abstract data-binding type for the row_foco_item layout, exposing its action button, content
 * layout, divider, shaped image, progress bar, title and subtitle. The inflate methods create it
 * through ViewDataBinding.inflateInternal with that layout ID and cast the result. The constructor
 * passes the component, root and field count to ViewDataBinding, then keeps each view in a final
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RowFocoItemBinding extends ViewDataBinding {

    public final MaterialButton btnAction;

    public final ConstraintLayout layoutContent;

    public final View viewDivider;

    public final ShapeableImageView imgItem;

    public final ProgressBar progressBar;

    public final TextView txtTitle;

    public final TextView txtSubtitle;

    /**
     * Parameter order matches the field order above; the views are stored as given, with no
     * checks.
     */
    public RowFocoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAction, ConstraintLayout layoutContent, View viewDivider, ShapeableImageView imgItem, ProgressBar progressBar, TextView txtTitle, TextView txtSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnAction = btnAction;

        this.layoutContent = layoutContent;

        this.viewDivider = viewDivider;

        this.imgItem = imgItem;

        this.progressBar = progressBar;

        this.txtTitle = txtTitle;

        this.txtSubtitle = txtSubtitle;

    }

    /**
     * Supplies DataBindingUtil's default component so callers can omit it.
     */
    public static RowFocoItemBinding inflate(LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowFocoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Attaches the inflated row to viewGroup only when attachToParent is true; the cast holds
        // only if row_foco_item maps to this type.
        return (RowFocoItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_foco_item, viewGroup, attachToParent, bindingComponent);
    }
}
