/*
 * Binds a group product row with three child views: a ProgressBar and two TextViews. The ids map
 * to slots 1 to 3, and mapBindings fills a four-entry array. The child views go to
 * GroupProductBindingBase, and slot 0 becomes rootLayout. The binding holds no data, so
 * invalidateAll and executeBindings only set and clear dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class GroupProductBinding extends GroupProductBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_group_product_name, 1);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_group_product_value, 2);
        viewsWithIds.put(com.fenmelor.axum2.R.id.progress, 3);
    }

    public GroupProductBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 4, includes, viewsWithIds));
    }
    public GroupProductBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The base takes the ProgressBar from slot 3 first, then the name and value TextViews from
        // slots 1 and 2. Swapping the two TextViews would still compile.
        super(component, root, 0
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * With a local field count of 0 there is nothing to observe, so this returns false for every
     * field id.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
