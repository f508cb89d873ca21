/*
 * Concrete binding for the amount-and-observation dialog. The constructor that takes only the root
 * collects the layout's views into an 11-slot array through mapBindings. The array constructor
 * casts each slot, hands the views to DialogMontoObservacionBinding and keeps the root ScrollView
 * itself. The layout binds no variables or expressions, so the dirty-flag methods only track
 * whether a binding pass is pending. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether the flag is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogMontoObservacionBindingImpl extends DialogMontoObservacionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * the ten ids fill slots 1 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenmelor.axum2.R.id.cardView2, 1);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.img_close, 2);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_title, 3);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txtACobrar, 4);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.btn_ok, 5);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.btn_cancel, 6);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.etMonto, 7);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.panelObs, 8);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.tvObservacionTitle, 9);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.etObservacion, 10);
    }
    @NonNull
    public final android.widget.ScrollView scrollView;

    public DialogMontoObservacionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogMontoObservacionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because the layout binds no observable values. Each cast must
        // match the widget type at that slot or construction throws ClassCastException; for
        // example, slot 5 is btn_ok and must be a MaterialButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to the root view so it
        // can be found from the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 0x1 so that one binding pass is scheduled after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to write to the views, so a pass only clears the flag. The lock
                // matches the one in invalidateAll, which may run on a different thread.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass now that the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this stays true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: localFieldCount is 0, so no observable field is registered to report
        // changes.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
