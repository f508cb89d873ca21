/*
 * Binds a layout whose ConstraintLayout root holds one id-mapped TextView to the field of
 * HeaderDividerBinding, and has no binding expressions to evaluate. mapBindings fills a two-slot
 * array, with the root at 0 and header_date at 1. The array constructor hands slot 1 to the
 * superclass, then tags the root and invalidates.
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

public class HeaderDateBinding extends HeaderDividerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1L marks everything dirty from construction, so a pending-bindings check is true until
     * executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.header_date, 1);
    }

    public HeaderDateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus one mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewIdMap));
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
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the observable field count, so no field change ever requests
        // a rebind.
        return false;
    }

    public HeaderDateBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
