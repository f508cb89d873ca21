/*
 * Binds a client item layout. Five child ids map to slots 1 to 5, mapBindings gathers them with
 * the root in slot 0, and the constructor hands them to BeesDetailClientMonthlyBinding. No
 * expressions are bound, so executeBindings only resets dirtyFlags and onFieldChange reports no
 * change for any field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public class ClientItemBinding extends BeesDetailClientMonthlyBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_client_item_name, 1);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_client_item_fantasy, 2);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_client_item_address, 3);
        viewsWithIds.put(com.fenmelor.axum2.R.id.btn_type, 4);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_bees_digitalization, 5);
    }

    public ClientItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 6, includes, viewsWithIds));
    }
    public ClientItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The order follows the base constructor: slot 4 first, then slots 0, 5, 3, 2 and 1. The
        // last four are all TextViews, so swapping any of them would compile but attach the wrong
        // views.
        super(component, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        // The value -1 sets every bit until invalidateAll below replaces it with 1. Either nonzero
        // value makes hasPendingBindings return true.
        this.dirtyFlags = -1L;
        this.constraintLayout.setTag(null);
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
