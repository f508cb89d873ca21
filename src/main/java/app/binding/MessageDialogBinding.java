/*
 * Binds a dialog layout whose root is a ScrollView and whose seven id'd views carry no data
 * expressions. mapBindings fills an 8-slot array: slot 0 is the root and slots 1 to 7 come from
 * viewsWithIds. The constructor passes slots 1 to 7 to DialogBindingBase in that class's parameter
 * order. The dirty-flag cycle still runs, but executeBindings only clears the flags.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageDialogBinding extends DialogBindingBase {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes must match the casts in the array constructor; for example, btn_ok is slot 6,
        // read as bindings[6] and cast to MaterialButton.
        viewsWithIds.put(com.fenmelor.axum2.R.id.cardView2, 1);
        viewsWithIds.put(com.fenmelor.axum2.R.id.img_close, 2);
        viewsWithIds.put(com.fenmelor.axum2.R.id.img_info, 3);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_title, 4);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_message, 5);
        viewsWithIds.put(com.fenmelor.axum2.R.id.btn_ok, 6);
        viewsWithIds.put(com.fenmelor.axum2.R.id.btn_cancel, 7);
    }
    // views
    @NonNull
    public final android.widget.ScrollView myScrollView;

    public MessageDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull android.view.View root) {
        // 8 is the slot count: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public MessageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                android.view.View root, Object[] bindings) {
        // Zero observable slots are registered, so onFieldChange has nothing to dispatch. The view
        // arguments follow DialogBindingBase's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
        this.myScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.myScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it just marks a pass as pending for hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is ever registered.
        return false;
    }

    /**
     * With no bound values, a pass only resets the flags, which turns hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
