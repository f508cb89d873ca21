/*
 * Binds a layout rooted at a NestedScrollView with a spinner, progress bars, a button and labels.
 * mapBindings fills a 16-slot array using VIEWS_BY_ID, and the constructor casts slots 1 to 15 for
 * the base class and keeps slot 0 as rootView. The overridden methods share mDirtyFlags to track
 * whether a binding pass is owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class RoleChangeBinding2 extends RoleChangeBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Indices 1 to 15 here must stay in step with the casts in the constructor; for example, the
     * id mapped to 12 is read back from slot 12 as a MaterialButton.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    public final NestedScrollView rootView;
    public long mDirtyFlags = -1L;

    static {
        VIEWS_BY_ID.put(R.id.background_logo, 1);
        VIEWS_BY_ID.put(R.id.layoutRoleChange, 2);
        VIEWS_BY_ID.put(R.id.role_change_masuno_logo, 3);
        VIEWS_BY_ID.put(R.id.guideline, 4);
        VIEWS_BY_ID.put(R.id.role_change_screen_title, 5);
        VIEWS_BY_ID.put(R.id.constraintLayout3, 6);
        VIEWS_BY_ID.put(R.id.pbLoading, 7);
        VIEWS_BY_ID.put(R.id.layoutRoleSelection, 8);
        VIEWS_BY_ID.put(R.id.role_spinner, 9);
        VIEWS_BY_ID.put(R.id.role_spinner_progress_bar, 10);
        VIEWS_BY_ID.put(R.id.rlButtonApply, 11);
        VIEWS_BY_ID.put(R.id.apply_button, 12);
        VIEWS_BY_ID.put(R.id.spaceUnderButtons, 13);
        VIEWS_BY_ID.put(R.id.tvProgressMsg, 14);
        VIEWS_BY_ID.put(R.id.axum_footer, 15);
    }

    public RoleChangeBinding2(DataBindingComponent bindingComponent, View view) {
        // 16 equals the highest index in VIEWS_BY_ID, 15, plus one slot for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, INCLUDES, VIEWS_BY_ID));
    }

    public RoleChangeBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each of slots 1 to 15 is cast once, in base-constructor parameter order; slot 13 must
        // hold the legacy Space widget and slot 4 a Guideline, or the cast throws.
        super(bindingComponent, view, 0,
                (com.google.android.material.button.MaterialButton) bindings[12],
                (android.widget.TextView) bindings[15],
                (android.widget.ImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.constraintlayout.widget.Guideline) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (android.widget.FrameLayout) bindings[8],
                (android.widget.ProgressBar) bindings[7],
                (android.widget.FrameLayout) bindings[11],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[5],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[9],
                (android.widget.ProgressBar) bindings[10],
                (androidx.legacy.widget.Space) bindings[13],
                (android.widget.TextView) bindings[14]);

        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootView.setTag(null);

        setRootTag(view);
        // Runs after rootView's tag is cleared and the root tag is set, setting the flag to 1 and
        // requesting the first pass.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returning false for any field means no observed-field change schedules a pass here; only
     * invalidateAll does so in this class.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
