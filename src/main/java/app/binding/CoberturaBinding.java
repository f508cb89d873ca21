/*
 * Binds a layout with ten identified child views and a root ConstraintLayout. The static table
 * gives the ids slots 1 to 10, and mapBindings fills an eleven-entry array from the root. Slots 1
 * to 10 go to CoberturaBindingBase, while slot 0 is kept here as rootLayout. Binding state is a
 * single dirty value: invalidateAll sets it and schedules a rebind through requestRebind, and
 * executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CoberturaBinding extends CoberturaBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    /**
     * The root view from slot 0 is held in this subclass because the base constructor receives
     * only the child views.
     */
    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(com.fenmelor.axum2.R.id.img_objetivo, 1);
        viewsWithIds.put(com.fenmelor.axum2.R.id.divider_footer, 2);
        viewsWithIds.put(com.fenmelor.axum2.R.id.constraint_layout_data, 3);
        viewsWithIds.put(com.fenmelor.axum2.R.id.progress_cobertura_mensual, 4);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_cobertura_subname, 5);
        viewsWithIds.put(com.fenmelor.axum2.R.id.btn_cobertura_status, 6);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_cobertura_planificado, 7);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_cobertura_current_progress, 8);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_cobertura_name, 9);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_cobertura_current_progress_planificado, 10);
    }

    public CoberturaBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 11, includes, viewsWithIds));
    }
    public CoberturaBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The base takes the views in its own order, not slot order: slot 6 first, then slots 3,
        // 2, 1, 4, 8, 10, 9, 7 and 5. Five TextViews in a row mean a misordering would still
        // compile.
        super(component, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // After mapping, this clears the plain view tag that data binding layouts use to mark
        // views. setRootTag then records this binding on root so it can be looked up from the view
        // later.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

}
