/*
 * Concrete ItemTimelineBinding for a timeline row. The constructor that takes only the root
 * collects the row's views into a nine-slot array through mapBindings. The array constructor casts
 * each slot, including a TimelineView from com.github.vipulasri, passes them to the parent and
 * keeps the root LinearLayout itself. No variables are bound: invalidateAll sets the dirty flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTimelineBindingImpl extends ItemTimelineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot 0 is kept for the root, so the eight ids fill slots 1 to
     * 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenmelor.axum2.R.id.timeline, 1);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.text_timeline_number, 2);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.icon_map, 3);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.icon_cart, 4);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.text_timeline_name, 5);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.text_timeline_check_in, 6);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.text_timeline_time, 7);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.outOfRoute, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root LinearLayout at 0 plus the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in the order 4, 3, 8, 6, 5, 2, 7, 1, following the parent's
        // parameter order. Each cast must match the widget type at that id; for example, slot 1 is
        // the timeline id and must be a TimelineView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.github.vipulasri.timelineview.TimelineView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With no expressions to evaluate, a pass only resets the flag, under the same
                // lock as invalidateAll.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending, so this is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is registered (count 0).
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
