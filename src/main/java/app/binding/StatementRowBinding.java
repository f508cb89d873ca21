/*
 * Binds a ConstraintLayout-rooted row with three TextViews and a divider View to the fields of
 * RewardsItemBinding, and evaluates no expressions. mapBindings fills a five-slot array, with the
 * root at 0 and the ids at 1 to 4. The array constructor hands over slot 4 first and then slots 1
 * to 3 in order, before tagging the root and invalidating.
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

public class StatementRowBinding extends RewardsItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All bits are set at the start, so a rebind counts as pending right away.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.txt_date, 1);
        sViewIdMap.put(R.id.txt_description, 2);
        sViewIdMap.put(R.id.txt_saldo, 3);
        sViewIdMap.put(R.id.divider, 4);
    }

    public StatementRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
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
        // Requests a rebind after setting flag 1; executeBindings then only resets it.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public StatementRowBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag links root to this binding before the final
        // invalidateAll.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
