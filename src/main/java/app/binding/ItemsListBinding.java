/*
 * Binds a layout whose root is a ConstraintLayout holding one RecyclerView.
 * ViewDataBinding.mapBindings fills a two-slot array from the view tree using VIEWS_BY_ID. The
 * second constructor casts slot 1 for the base class and keeps slot 0 as rootLayout. mDirtyFlags
 * records whether a binding pass is still owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class ItemsListBinding extends ItemsListBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        VIEWS_BY_ID.put(R.id.recycler_view_items, 1);
    }

    public ItemsListBinding(DataBindingComponent bindingComponent, View view) {
        // Size 2 covers slot 0 for the root plus the single index 1 registered in VIEWS_BY_ID.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_BY_ID));
    }

    public ItemsListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Called after leaving the synchronized block, so scheduling the pass does not happen
        // under this method's lock.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
