/*
 * Binds a panel layout with two pie charts, a volume item list and paired label and value text
 * views onto the typed fields of its superclass. A static table maps 26 view IDs to slots 1–26.
 * The short constructor fills a 27-slot array with mapBindings, and the long one casts each slot
 * into the superclass constructor. No expressions are bound, so mDirtyFlags only tracks whether a
 * rebind is pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under the instance lock. setFragment just stores its argument and does not mark
 * anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.views.HeaderDividerCustom;
import com.github.mikephil.charting.charts.PieChart;

import app.zenterex.base.ZenteRexBaseFragment;

public class SueldoPanelBinding extends FragmentLorreBexDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mRootView;

    static {
        // Slot numbers are indices into the array that mapBindings returns; slot 0 is read as the
        // root view in the constructor below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_divider, 1);
        sparseIntArray.put(R.id.scroll, 2);
        sparseIntArray.put(R.id.layPanel, 3);
        sparseIntArray.put(R.id.layout_sueldo, 4);
        sparseIntArray.put(R.id.txt_title, 5);
        sparseIntArray.put(R.id.layout_charts, 6);
        sparseIntArray.put(R.id.mChartOuter, 7);
        sparseIntArray.put(R.id.mChartInner, 8);
        sparseIntArray.put(R.id.blue_light_dot, 9);
        sparseIntArray.put(R.id.txt_tendencia, 10);
        sparseIntArray.put(R.id.txt_tendencia_value, 11);
        sparseIntArray.put(R.id.blue_dot, 12);
        sparseIntArray.put(R.id.txt_real, 13);
        sparseIntArray.put(R.id.txt_real_value, 14);
        sparseIntArray.put(R.id.gray_dot, 15);
        sparseIntArray.put(R.id.txt_objetivo, 16);
        sparseIntArray.put(R.id.txt_objetivo_value, 17);
        sparseIntArray.put(R.id.txt_media_real, 18);
        sparseIntArray.put(R.id.txt_media_real_value, 19);
        sparseIntArray.put(R.id.txt_media_necesaria, 20);
        sparseIntArray.put(R.id.txt_media_necesaria_value, 21);
        sparseIntArray.put(R.id.divider, 22);
        sparseIntArray.put(R.id.txt_volumen_discriminado, 23);
        sparseIntArray.put(R.id.img_info, 24);
        sparseIntArray.put(R.id.layout_items, 25);
        sparseIntArray.put(R.id.recycler_view_volumen_items, 26);
    }

    public SueldoPanelBinding(DataBindingComponent bindingComponent, View view) {
        // 27 covers slot 0 plus the 26 mapped views, so the highest slot read, bindings[26], is in
        // range.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFragment(ZenteRexBaseFragment zenteRexBaseFragment) {
        this.fragment = zenteRexBaseFragment;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does, because no view value depends on a variable
            // here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending, because hasPendingBindings compares only against
            // zero.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the local field count passed to super is 0, so this
        // always reports no change.
        return false;
    }

    public SueldoPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: the first argument is slot
        // 12 (R.id.blue_dot), and the PieChart from slot 8 (mChartInner) comes before the one from
        // slot 7 (mChartOuter).
        super(bindingComponent, view, 0, (ImageView) bindings[12], (ImageView) bindings[9], (View) bindings[22], (ImageView) bindings[15], (ImageView) bindings[24], (LinearLayout) bindings[3], (ConstraintLayout) bindings[6], (RelativeLayout) bindings[25], (CardView) bindings[4], (PieChart) bindings[8], (PieChart) bindings[7], (RecyclerView) bindings[26], (NestedScrollView) bindings[2], (HeaderDividerCustom) bindings[1], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[23]);
        // All bits set marks everything dirty, but invalidateAll below replaces this with 2 before
        // the constructor returns.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootView = constraintLayout;
        // The root's tag is cleared before setRootTag records this binding on the view, and the
        // constructor ends by requesting a rebind.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
