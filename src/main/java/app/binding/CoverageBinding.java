/*
 * Binds a ConstraintLayout-rooted layout with eleven id-mapped child views to the fields of
 * CoverageBindingBase, and evaluates no binding expressions. The static map gives each view id a
 * slot from 1 to 11. mapBindings fills a 12-slot array with the root at slot 0, and the
 * three-argument constructor casts each slot into the superclass parameter order. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, each touching it under a lock
 * on this.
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

public class CoverageBinding extends CoverageBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Each slot number is the bindings[] index the array constructor reads, so changing one
        // means changing the matching cast below.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.txt_cobertura_subname, 1);
        sViewIdMap.put(R.id.img_objetivo, 2);
        sViewIdMap.put(R.id.constraint_layout_data, 3);
        sViewIdMap.put(R.id.progress_cobertura_mensual, 4);
        sViewIdMap.put(R.id.btn_cobertura_status, 5);
        sViewIdMap.put(R.id.txt_cobertura_current_progress, 6);
        sViewIdMap.put(R.id.txt_cobertura_name, 7);
        sViewIdMap.put(R.id.divider_footer, 8);
        sViewIdMap.put(R.id.txt_detail, 9);
        sViewIdMap.put(R.id.txt_detail_groups_text, 10);
        sViewIdMap.put(R.id.txt_detail_description_text, 11);
    }

    public CoverageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewIdMap));
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only clears the dirty state.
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
        return false;
    }

    public CoverageBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 registers no observable local fields, which matches onFieldChange returning false.
        // Arguments follow the base constructor's order: btn_cobertura_status has slot 5, so
        // bindings[5] goes first as a MaterialButton.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can link the root view to this binding;
        // invalidateAll then sets flag 1 and requests a rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
