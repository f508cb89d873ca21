/*
 * Binds a ConstraintLayout-rooted layout with eight mapped views, including a SwipeRefreshLayout
 * and a RecyclerView, to ProductivityBindingBase, without binding expressions. The static map
 * assigns slots 1 to 8, and mapBindings returns a nine-slot array with the root at 0. The array
 * constructor casts each slot for the base constructor, then tags the root and invalidates. The
 * dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings.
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

public class ProductivityBinding extends ProductivityBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1L leaves the binding fully dirty before the constructor's own invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.linearLayoutBlueBar, 1);
        sViewIdMap.put(R.id.card, 2);
        sViewIdMap.put(R.id.user, 3);
        sViewIdMap.put(R.id.average_time, 4);
        sViewIdMap.put(R.id.swipeRefreshLayout, 5);
        sViewIdMap.put(R.id.productivity_list, 6);
        sViewIdMap.put(R.id.cardViewNoPDVs, 7);
        sViewIdMap.put(R.id.textViewNoOrder, 8);
    }

    public ProductivityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: eight mapped ids and the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewIdMap));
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
            // True for any nonzero flag value, including the initial -1L.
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
        // Returns false for every field id, because the constructor registers 0 observable fields.
        return false;
    }

    public ProductivityBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // average_time (slot 4) is the first argument; slot 5 is cast to SwipeRefreshLayout and
        // slot 6 to RecyclerView.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
