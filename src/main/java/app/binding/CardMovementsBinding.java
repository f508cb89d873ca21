/*
 * Gives code access to the views of the card movements layout without binding any data to them. At
 * construction, mapBindings walks the inflated tree once and fills an 11-slot array: slot 0 holds
 * the root ConstraintLayout, and slots 1 to 10 hold the views whose ids appear in sViewsWithIds.
 * The constructor passes ten of those views to the parent binding in the parent's parameter order.
 * No expressions are bound, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear mDirtyFlags under the binding's own lock.
 */
package app.binding;

public class CardMovementsBinding extends FragmentRewardsPointsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. For example, card_points maps to
     * 4, so bindings[4] becomes the second view handed to the parent constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.axum2.R.id.card_header, 1);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_title, 2);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_subtitle, 3);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.card_points, 4);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.header_data, 5);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_header_date, 6);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_header_description, 7);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_header_saldo, 8);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.header_divider, 9);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.recycler_view_items, 10);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    public long mDirtyFlags = -1L;

    public CardMovementsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The count 11 covers the ten mapped ids plus the root at slot 0. The array must reach
        // index 10 so the highest mapped view has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CardMovementsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slots 1 and 4 come
        // first, and the title texts at slots 3 and 2 come last. Each cast throws
        // ClassCastException if the layout declares a different view type for that id.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Queues the first binding pass as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only whether the value is non-zero matters; it keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // The local field count passed to the parent is 0, so no observed field exists and this
        // always reports no change.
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
