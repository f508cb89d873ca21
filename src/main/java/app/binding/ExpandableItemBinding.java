/*
 * Binds an expandable item layout. Seven child ids map to slots 1 to 7, mapBindings collects them
 * into an eight-entry array, slots 1 to 7 go to RewardsCampainItemBinding, and slot 0 becomes
 * rootLayout here. No data is bound, so executeBindings only clears dirtyFlags. Any expanding or
 * collapsing must be done by the code that uses these views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ExpandableItemBinding extends RewardsCampainItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    /**
     * The root view from slot 0 is kept here because the base constructor takes only the seven
     * child views.
     */
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_name_item, 1);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_date, 2);
        viewsWithIds.put(com.fenmelor.axum2.R.id.btn_expand, 3);
        viewsWithIds.put(com.fenmelor.axum2.R.id.layout_content, 4);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_avance_bonus, 5);
        viewsWithIds.put(com.fenmelor.axum2.R.id.recycler_view_steps, 6);
        viewsWithIds.put(com.fenmelor.axum2.R.id.recycler_view_items, 7);
    }

    public ExpandableItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, includes, viewsWithIds));
    }
    public ExpandableItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The base parameter order starts with slot 3 and ends with slot 1, and the two
        // RecyclerViews appear as slot 7 before slot 6. Keep this pairing when the base changes.
        super(component, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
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
     * No observable fields are registered (the local field count is 0), so this never reports a
     * change and never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }


}
