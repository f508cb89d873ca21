/*
 * Wires the four id-mapped views of a CardView-rooted layout into OperationReasonBindingBase, with
 * no expressions to evaluate. The static map numbers the views 1 to 4, and mapBindings collects
 * them plus the root into a five-slot array. The array constructor casts each slot to the type the
 * base constructor expects. The three rebind methods read and write the dirty flag only inside
 * synchronized(this) blocks.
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

public class OperationReasonBinding extends OperationReasonBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;

    @NonNull
    public final CardView rootCard;

    /**
     * Begins fully dirty (all bits of -1L); invalidateAll later narrows it to 1 and
     * executeBindings to 0.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.panelOperationReasonNotBuying, 1);
        sViewIdMap.put(R.id.panelOperationColors, 2);
        sViewIdMap.put(R.id.layEstadosAcciones2, 3);
        sViewIdMap.put(R.id.tvReasonNotBuying, 4);
    }

    public OperationReasonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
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
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public OperationReasonBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 3
        // (layEstadosAcciones2) is passed first and slot 1 third.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // The root card's tag is cleared, and then setRootTag attaches this binding to the root
        // view passed in.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
