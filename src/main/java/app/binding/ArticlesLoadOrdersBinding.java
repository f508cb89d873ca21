/*
 * Binds a layout whose root is a ConstraintLayout. A static table maps six view IDs to slots 1–6
 * of a seven-slot array. The first constructor fills that array with mapBindings, and the second
 * casts each slot into the typed views the superclass holds. No variables are bound, so
 * mDirtyFlags only records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;

public class ArticlesLoadOrdersBinding extends ArticleListLoadOrdersBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mRootView;

    static {
        // Slot 0 is not listed here; the second constructor reads the root ConstraintLayout from
        // bindings[0].
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llPrecioTotalListaArticulo, 1);
        sparseIntArray.put(R.id.tvRentabilidadListaArticulo, 2);
        sparseIntArray.put(R.id.tvTotalPrecioListaArticulo, 3);
        sparseIntArray.put(R.id.tvSubTotalPrecioListaArticulo, 4);
        sparseIntArray.put(R.id.cardViewArticlesLoadOrders, 5);
        sparseIntArray.put(R.id.rvArticlesLoadOrders, 6);
    }

    public ArticlesLoadOrdersBinding(DataBindingComponent bindingComponent, View view) {
        // The size 7 is one more than the largest slot in sViewsWithIds, so bindings[6] is in
        // range for the casts below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the pending flag is cleared, because there is no bound expression to push into
            // the views.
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
            // Any nonzero value counts as pending, since hasPendingBindings only compares against
            // zero.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count passed to super is 0, so no field
        // change can trigger a rebind.
        return false;
    }

    public ArticlesLoadOrdersBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the CardView comes from
        // slot 5 and the LinearLayout from slot 1.
        super(bindingComponent, view, 0, (CardView) bindings[5], (LinearLayout) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // All bits set marks everything dirty, though invalidateAll below overwrites this with 1
        // before the constructor returns.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootView = constraintLayout;
        // The root's tag is cleared first, then setRootTag links the view to this binding.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
