/*
 * Binds the receipt dialog layout to the receipt dialog base type without data expressions. The
 * constructor maps views by id into an eleven-slot array and passes ten of them plus one null to
 * the base. It keeps the root LinearLayout from slot 0 itself, clears that root's marker tag,
 * registers the binding on the root and schedules one rebind. The dirtyFlags field, guarded by the
 * instance lock, records whether that rebind is still pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class ReceiptDialogBinding extends ReceiptDialogBaseBinding  {
	
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	/**
	 * Ten ids fill slots 1 to 10, and slot 0 is the root.
	 */
	public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    /**
     * -1 marks pending before the constructor's own invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    /**
     * Filled from bindings[0] in the constructor, so it is the tagged root of the dialog layout.
     */
    public final android.widget.LinearLayout rootLayout;

    static {
        viewIndexes.put(R.id.cardView2, 1);
        viewIndexes.put(R.id.img_close, 2);
        viewIndexes.put(R.id.img_info, 3);
        viewIndexes.put(R.id.txt_title, 4);
        viewIndexes.put(R.id.panelNumRecibo, 5);
        viewIndexes.put(R.id.etNumeroRecibo, 6);
        viewIndexes.put(R.id.panelACobrar, 7);
        viewIndexes.put(R.id.txtACobrar, 8);
        viewIndexes.put(R.id.btn_ok, 9);
        viewIndexes.put(R.id.btn_cancel, 10);
    }
	
    public ReceiptDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Size 11 is the root plus the ten listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexes));
    }
    public ReceiptDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, the cancel view comes from
        // slot 10 and the OK button from slot 9. The seventh argument is null because no id in
        // viewIndexes maps to it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , null
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Assigned before its tag is cleared on the next line; a missing tagged root would leave
        // it null and fail there.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so the scheduled pass sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No observed fields, so no change event can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pending state that invalidateAll set.
            this.dirtyFlags = 0;
        }
    }
}
