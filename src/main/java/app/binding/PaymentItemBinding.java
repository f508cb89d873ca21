/*
 * Binds a CardView-rooted layout with six mapped views to the fields of PaymentEntryItemBinding:
 * two ImageViews, a ConstraintLayout and three TextViews. mapBindings fills a seven-slot array
 * with the root at 0. The array constructor casts the slots into the base parameter order, clears
 * the root tag, attaches the binding with setRootTag and invalidates. No expressions are
 * evaluated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class PaymentItemBinding extends PaymentEntryItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;

    @NonNull
    public final CardView rootCard;

    /**
     * Starts with every bit set; the first executeBindings drops it to zero.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.textViewTipoPago, 1);
        sViewIdMap.put(R.id.panelDetalle, 2);
        sViewIdMap.put(R.id.textViewTipoPagoDetalle, 3);
        sViewIdMap.put(R.id.textViewTipoPagoValue, 4);
        sViewIdMap.put(R.id.imageViewEditarPago, 5);
        sViewIdMap.put(R.id.imageViewEliminarPago, 6);
    }

    public PaymentItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewIdMap));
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
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PaymentItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 5 and 6 (imageViewEditarPago, imageViewEliminarPago) come first as ImageViews, and
        // slot 2 is the ConstraintLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
