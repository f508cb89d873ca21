/*
 * Abstract data-binding type for the row_send_item layout, holding its content layout, two images
 * and two text views. Instances come from inflate via ViewDataBinding.inflateInternal, and the
 * constructor forwards the base arguments and stores each view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public abstract class RowSendItemBinding extends ViewDataBinding {

    public final ConstraintLayout layoutContent;

    public final ImageView imgStatus;

    public final ImageView imgSend;

    public final TextView txtDate;

    public final TextView txtTitle;

    /**
     * Views arrive in the order of the fields above; the two ImageViews share a type, so swapping
     * them would compile but bind the wrong view.
     */
    public RowSendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutContent, ImageView imgStatus, ImageView imgSend, TextView txtDate, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.layoutContent = layoutContent;

        this.imgStatus = imgStatus;

        this.imgSend = imgSend;

        this.txtDate = txtDate;

        this.txtTitle = txtTitle;

    }

    /**
     * Falls back to the default binding component.
     */
    public static RowSendItemBinding inflate(LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowSendItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The row is attached to viewGroup only when attachToParent is true.
        return (RowSendItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_send_item, viewGroup, attachToParent, bindingComponent);
    }
}
