/*
 * Binds a card item layout to its views. The static table gives each child id a slot, mapBindings
 * fills a four-entry array from the root, and the constructor passes those views to
 * CardItemBindingBase. invalidateAll sets dirtyFlags and requests a rebind, and executeBindings
 * clears the flag without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public class CardItemBinding extends CardItemBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot 0 belongs to the root view, so child ids start at 1 and the array size passed to
        // mapBindings is 4.
        viewsWithIds.put(com.fenmelor.axum2.R.id.icon, 1);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_title, 2);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_subtitle, 3);
    }

    public CardItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 4, includes, viewsWithIds));
    }
    public CardItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, which is
        // why bindings[3] comes before bindings[2].
        super(component, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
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
