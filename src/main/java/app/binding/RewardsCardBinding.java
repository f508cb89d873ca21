/*
 * Binds the rewards card layout, a CardView holding an icon and three text views, to the rewards
 * card base type without data expressions. The constructor maps views by id into a five-slot array
 * and passes all five to the base in slot order. It clears the card root's marker tag, registers
 * the binding on the root and schedules one rebind, tracked in dirtyFlags under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class RewardsCardBinding extends RewardsCardBaseBinding  {
	
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.icon_rewards, 1);
        viewIndexes.put(R.id.txt_rewards_title, 2);
        viewIndexes.put(R.id.txt_rewards_total, 3);
        viewIndexes.put(R.id.txt_total_points, 4);
    }
	
    public RewardsCardBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 holds the card root at slot 0 and the four ids at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }
    public RewardsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the base parameter order matches slot order, from 0 to 4, and the root is the
        // CardView itself.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The cardRoot field is inherited from the base and now holds bindings[0]. Its marker tag
        // is cleared once mapping has finished.
        this.cardRoot.setTag(null);
        setRootTag(root);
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
        // Always false, since the binding observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind pass is resetting the flag to 0.
            this.dirtyFlags = 0;
        }
    }
}
