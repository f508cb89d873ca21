/*
 * Binds a layout rooted at a CardView: mapBindings fills a nine-slot array from VIEWS_BY_ID, and
 * the constructor passes all nine slots, the root included, to the base class. mDirtyFlags tracks
 * whether a binding pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class PromotionBinding extends PromotionBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    /**
     * Non-zero from the start (-1), set to 1 by invalidateAll and to 0 by executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEWS_BY_ID.put(R.id.clients_area, 1);
        VIEWS_BY_ID.put(R.id.ivPromotionCircle, 2);
        VIEWS_BY_ID.put(R.id.tvDiscount, 3);
        VIEWS_BY_ID.put(R.id.tvTaxesClarification, 4);
        VIEWS_BY_ID.put(R.id.tvTopQuantity, 5);
        VIEWS_BY_ID.put(R.id.tvPromotionDescription, 6);
        VIEWS_BY_ID.put(R.id.tvMaxDiscount, 7);
        VIEWS_BY_ID.put(R.id.ivTouch, 8);
    }

    public PromotionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_BY_ID));
    }

    public PromotionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Unlike the other slots, slot 0, the root CardView, is handed to the base class as its
        // second view argument instead of being kept in a field here.
        super(bindingComponent, view, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.cardview.widget.CardView) bindings[0],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[8],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5]);
        // getRoot() supplies the root because this class keeps no root field; clearing its tag
        // comes before setRootTag so the reference that call attaches is not erased.
        getRoot().setTag(null);
        setRootTag(view);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
