/*
 * Abstract data-binding type for the fragment_cobranzas_recibo_preview layout. It exposes three
 * buttons, header, top, middle, bottom and item layouts, two cards, a divider, a scroll container,
 * an item list and nine text views as final fields. The static inflate methods create an instance
 * through ViewDataBinding.inflateInternal with that layout ID. The constructor passes the binding
 * component, root and local field count to ViewDataBinding before storing the views. No bound
 * variables or binding logic appear here; the fields give direct access to the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentCobranzasReciboPreviewBinding extends ViewDataBinding {

    public final MaterialButton btnFirst;

    public final MaterialButton btnSecond;

    public final MaterialButton btnThird;

    public final ConstraintLayout layoutHeader;

    public final CardView cardSummary;

    public final CardView cardDetail;

    public final View viewDivider;

    public final LinearLayout layoutTop;

    public final LinearLayout layoutMiddle;

    public final LinearLayout layoutBottom;

    public final ConstraintLayout layoutItems;

    public final RecyclerView recyclerItems;

    public final NestedScrollView scrollContent;

    public final TextView txtTitle;

    public final TextView txtSubtitle;

    public final TextView txtDate;

    public final TextView txtTotal;

    public final TextView txtStatus;

    public final TextView txtNote;

    public final TextView txtAmount;

    public final TextView txtCode;

    public final TextView txtFooter;

    /**
     * Parameters map one to one, in the same order, onto the fields; _localFieldCount tells
     * ViewDataBinding how many observable fields this binding tracks.
     */
    public FragmentCobranzasReciboPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnFirst, MaterialButton btnSecond, MaterialButton btnThird, ConstraintLayout layoutHeader, CardView cardSummary, CardView cardDetail, View viewDivider, LinearLayout layoutTop, LinearLayout layoutMiddle, LinearLayout layoutBottom, ConstraintLayout layoutItems, RecyclerView recyclerItems, NestedScrollView scrollContent, TextView txtTitle, TextView txtSubtitle, TextView txtDate, TextView txtTotal, TextView txtStatus, TextView txtNote, TextView txtAmount, TextView txtCode, TextView txtFooter) {
        super(_bindingComponent, _root, _localFieldCount);

        // Each view is stored exactly as passed in, with no null checks, so a view missing from
        // the layout leaves its field null.
        this.btnFirst = btnFirst;

        this.btnSecond = btnSecond;

        this.btnThird = btnThird;

        this.layoutHeader = layoutHeader;

        this.cardSummary = cardSummary;

        this.cardDetail = cardDetail;

        this.viewDivider = viewDivider;

        this.layoutTop = layoutTop;

        this.layoutMiddle = layoutMiddle;

        this.layoutBottom = layoutBottom;

        this.layoutItems = layoutItems;

        this.recyclerItems = recyclerItems;

        this.scrollContent = scrollContent;

        this.txtTitle = txtTitle;

        this.txtSubtitle = txtSubtitle;

        this.txtDate = txtDate;

        this.txtTotal = txtTotal;

        this.txtStatus = txtStatus;

        this.txtNote = txtNote;

        this.txtAmount = txtAmount;

        this.txtCode = txtCode;

        this.txtFooter = txtFooter;

    }

    /**
     * Convenience overload that fills in the default binding component before delegating.
     */
    public static FragmentCobranzasReciboPreviewBinding inflate(LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCobranzasReciboPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (FragmentCobranzasReciboPreviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_cobranzas_recibo_preview, viewGroup, attachToParent, bindingComponent);
    }
}
