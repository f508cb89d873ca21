/*
 * Binds a ConstraintLayout-rooted layout with five mapped views to OrderTotalsBindingBase, with no
 * binding expressions. mapBindings returns a six-slot array, with the root at 0 and the mapped ids
 * at 1 to 5. The array constructor casts each slot into the base constructor's order, then tags
 * the root and invalidates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class OrderTotalsBinding extends OrderTotalsBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * -1L sets all bits, so the binding counts as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.panelTotales, 1);
        sViewIdMap.put(R.id.tvPedidosTotalCount, 2);
        sViewIdMap.put(R.id.tvPedidosTotal, 3);
        sViewIdMap.put(R.id.cardViewHistoricalOperation, 4);
        sViewIdMap.put(R.id.rvHistoricalOperationOrders, 5);
    }

    public OrderTotalsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIdMap));
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from a variable, so clearing the flags is the whole execution.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public OrderTotalsBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The first argument is bindings[4] (cardViewHistoricalOperation) as a CardView; slot 1 is
        // cast to a RelativeLayout and slot 5 to a RecyclerView.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // As the last step of construction, after the root is tagged, this sets flag 1 and
        // requests a rebind.
        invalidateAll();
    }
}
