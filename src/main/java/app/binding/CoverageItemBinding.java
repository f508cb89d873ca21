/*
 * Binds the coverage row layout, a ConstraintLayout holding an image, a progress bar, a status
 * button and several texts, to a binding with no data expressions. The constructor maps views by
 * id into an 11-slot array and passes ten of them to the base constructor. It keeps the root from
 * slot 0 itself, clears that root's marker tag, registers the binding on the root and requests one
 * rebind. The dirtyFlags field is shared by the rebind methods under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class CoverageItemBinding extends CoverageItemBaseBinding  {
	
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	/**
	 * Slots 1 to 10 are listed here; slot 0 is reserved for the root that mapBindings recognises
	 * by its tag.
	 */
	public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();
	
    /**
     * The int literal -1 widens to -1L, so the flag starts non-zero and reads as pending.
     */
    public long dirtyFlags = -1;

    /**
     * This root is stored here rather than in the base class. It is filled from bindings[0] before
     * its tag is cleared.
     */
    public final ConstraintLayout layoutRoot;

    static {
        viewIndexes.put(R.id.img_objetivo, 1);
        viewIndexes.put(R.id.divider_footer, 2);
        viewIndexes.put(R.id.constraint_layout_data, 3);
        viewIndexes.put(R.id.progress_cobertura_mensual, 4);
        viewIndexes.put(R.id.txt_cobertura_subname, 5);
        viewIndexes.put(R.id.btn_cobertura_status, 6);
        viewIndexes.put(R.id.txt_cobertura_planificado, 7);
        viewIndexes.put(R.id.txt_cobertura_current_progress, 8);
        viewIndexes.put(R.id.txt_cobertura_name, 9);
        viewIndexes.put(R.id.txt_cobertura_current_progress_planificado, 10);
    }
	
    public CoverageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 11 is the root plus the ten ids. A view missing from the inflated tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexes));
    }
    public CoverageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is fixed by the base constructor's parameters. For example, the status button
        // comes from slot 6 and comes first, while the constraint layout comes from slot 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Must be assigned before the next line dereferences it. A layout without a tagged root
        // would leave slot 0 null and fail here.
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled pass runs only after every field is set.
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
        // Returning false tells the base class that nothing changed that needs rebinding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Runs on the thread that requestRebind scheduled it for; it only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
