/*
 * Concrete FragmentAvanceBinding. The constructor that takes only the root maps the root's views
 * into a four-slot array. The array constructor casts slots 1 to 3 into the divider, tab layout
 * and pager and keeps the root ConstraintLayout from slot 0. setPresenter only stores the
 * presenter: it sets no dirty bit and requests no rebind. executeBindings only clears the dirty
 * flag, so the presenter is not written to any view by this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import avance.AvanceGeneralViewModel;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.views.HeaderDividerCustom;
import com.google.android.material.tabs.TabLayout;

public class FragmentAvanceBindingImpl extends FragmentAvanceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are fixed per id: top_divider 1, tab_layout 2, pager 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentAvanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 plus the three mapped ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentAvanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse id order (3 pager, 2 tab layout, 1 divider) to match the
        // parent constructor's parameter order. A slot whose widget differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (ViewPager2)           bindings[3]
                , (TabLayout)            bindings[2]
                , (HeaderDividerCustom)  bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable AvanceGeneralViewModel presenter) {
        // Stores the reference for later reads through mPresenter; no binding pass follows from
        // this call.
        this.mPresenter = presenter;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only resets the flag under the same
            // lock as invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a nonzero marker. hasPendingBindings tests only for nonzero, so any set bit
            // counts as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a change to react to.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
