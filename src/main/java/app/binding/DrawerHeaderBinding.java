/*
 * Gives code access to the views of the drawer header layout without binding any data to them.
 * mapBindings walks the inflated tree once and fills a 7-slot array: slot 0 is the root
 * ConstraintLayout, and slots 1 to 6 are the views listed in sViewsWithIds. The constructor hands
 * those six views to the parent in the parent's parameter order. The dirty-flag methods only set,
 * test and clear mDirtyFlags under the binding's lock.
 */
package app.binding;

public class DrawerHeaderBinding extends DrawerHeaderBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // bk_drawer_marca_logos_masuno takes slot 1 and becomes the first ImageView argument to
        // the parent; imageView takes slot 3 and becomes the second.
        sViewsWithIds.put(com.fenmelor.axum2.R.id.bk_drawer_marca_logos_masuno, 1);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.linearLayout5, 2);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.imageView, 3);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewHeader, 4);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewDrawerEmpresaVendedor, 5);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewDrawerRolEmail, 6);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DrawerHeaderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 7 covers the six mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DrawerHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The two TextViews at slots 5 and 6 are passed before textViewHeader at slot 4 because
        // that is the parent's parameter order. Each cast fails if the layout uses another view
        // type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it.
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
        // With a local field count of 0, nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
