/*
 * Exposes the views of the orders-by-client dialog layout: a close button, a card, a content
 * layout, a list and three text views. An instance comes from inflate, which inflates the dialog
 * layout through the data binding library. The deprecated overload does the actual inflating and
 * casting, and the shorter one only adds the default binding component. The constructor stores
 * each view once and never replaces it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;

public abstract class OrdersByClientDialogBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final CardView cardContainer;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;
    public final TextView messageText;

    /**
     * The views are taken from the inflated dialog tree and kept in final fields, so the binding
     * stays tied to that single inflation.
     */
    public OrdersByClientDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , CardView cardContainer
        , ConstraintLayout contentLayout
        , RecyclerView recyclerView
        , TextView titleText
        , TextView subtitleText
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.cardContainer = cardContainer;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

    /**
     * For a dialog, root may be null with attachToRoot false; the dialog then receives the
     * returned root as its content.
     */
    public static OrdersByClientDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static OrdersByClientDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Returns the binding whose root is the inflated dialog view.
        return (OrdersByClientDialogBinding)inflateInternal(inflater, R.layout.dialog_details_orders_by_client, root, attachToRoot, bindingComponent);
    }
}
