/*
 * Abstract data-binding type for the row_cobranzas_recibo_page layout, holding its two buttons,
 * info card, item container and four text views. Instances are produced by inflate through
 * ViewDataBinding.inflateInternal with that layout ID and cast to this type. The constructor
 * forwards the component, root and field count to ViewDataBinding, then stores each view
 * unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public abstract class RowCobranzasReciboBinding extends ViewDataBinding {

    public final MaterialButton btnPrimary;

    public final MaterialButton btnSecondary;

    public final CardView cardInfo;

    public final LinearLayout layoutItems;

    public final TextView txtFirst;

    public final TextView txtSecond;

    public final TextView txtThird;

    public final TextView txtTotal;

    /**
     * Views are taken in the same order as the fields above; _localFieldCount is how many
     * observable fields the base class tracks.
     */
    public RowCobranzasReciboBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnPrimary, MaterialButton btnSecondary, CardView cardInfo, LinearLayout layoutItems, TextView txtFirst, TextView txtSecond, TextView txtThird, TextView txtTotal) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnPrimary = btnPrimary;

        this.btnSecondary = btnSecondary;

        this.cardInfo = cardInfo;

        this.layoutItems = layoutItems;

        this.txtFirst = txtFirst;

        this.txtSecond = txtSecond;

        this.txtThird = txtThird;

        this.txtTotal = txtTotal;

    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    public static RowCobranzasReciboBinding inflate(LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowCobranzasReciboBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The inflated view is attached to viewGroup only if attachToParent is true; the cast
        // needs this layout to map to a subclass of this class.
        return (RowCobranzasReciboBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.row_cobranzas_recibo_page, viewGroup, attachToParent, bindingComponent);
    }
}
