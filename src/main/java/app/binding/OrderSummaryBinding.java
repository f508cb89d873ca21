/*
 * Binds the order summary row layout, which has two guidelines and four text views, to the order
 * details item binding type without any data expressions. The constructor maps views by id into a
 * seven-slot array, passes them to the base in the base's parameter order and clears the root's
 * marker tag. It then registers the binding on the root and schedules one rebind. Rebind state
 * lives in dirtyFlags and is read and written only inside synchronized blocks.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class OrderSummaryBinding extends OrderDetailsItemBinding  {
	
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	/**
	 * Ids take slots 1 to 6; slot 0 holds the root.
	 */
	public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.tvOrderNumber, 1);
        viewIndexes.put(R.id.guideline_1, 2);
        viewIndexes.put(R.id.tv_operation_type, 3);
        viewIndexes.put(R.id.tvDateOrder, 4);
        viewIndexes.put(R.id.guideline_2, 5);
        viewIndexes.put(R.id.tv_subtotal, 6);
    }
	
    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 matches six ids plus the root. Raising an index in the static block without
        // enlarging this count would put that slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes));
    }
    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Guidelines from slots 2 and 5 come first, then the root from 0, then the text views from
        // 4, 3, 1 and 6.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // This layoutRoot belongs to the base class; it now refers to the view from bindings[0].
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 1 even if the flag was already -1, so any non-zero value means the same:
                // rebind due.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a field to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset under the lock so a concurrent hasPendingBindings sees either the old or the
            // new value, never a torn long.
            this.dirtyFlags = 0;
        }
    }
}
