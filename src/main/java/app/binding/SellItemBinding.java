/*
 * Gives code access to the views of a sell item layout without binding any data to them.
 * mapBindings walks the inflated tree once and fills an 8-slot array: slot 0 is the root
 * ConstraintLayout, and slots 1 to 7 are the views listed in sViewsWithIds. The constructor passes
 * all eight slots, including the root, to the parent in the parent's parameter order. The
 * dirty-flag methods only set, test and clear mDirtyFlags under the binding's lock.
 */
package app.binding;

public class SellItemBinding extends CoberturaDetailItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // constraintHeader takes slot 1 and is the first parent argument. layout_subitems_sell
        // takes slot 5 and is the fourth.
        sViewsWithIds.put(com.fenmelor.axum2.R.id.constraintHeader, 1);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_item_name, 2);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_item_subname, 3);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.img_arrow, 4);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.layout_subitems_sell, 5);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.divider, 6);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.recycler_view_subitems_sell, 7);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until the first pass.
     */
    public long mDirtyFlags = -1L;

    public SellItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 8 covers the seven mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SellItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // bindings[0], the root, is passed as the fifth argument, between layout_subitems_sell and
        // the RecyclerView at slot 7. Each cast fails if the layout declares a different type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // the root layout is held by the base class
        getRoot().setTag(null);
        // Stores this binding on root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only whether the value is non-zero matters to hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
