/*
 * Connects the article units layout to a binding object that carries no data expressions. The
 * constructor maps views by id into an array with mapBindings and hands selected slots to the base
 * class. It then marks the binding dirty so one rebind is scheduled. The dirtyFlags field is
 * guarded by the instance lock, and only three methods touch it: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class ArticleUnitsBinding extends ArticleUnitsBaseBinding  {
	
	/**
	 * A null value means the layout has no included layouts for mapBindings to bind.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 is not listed because
	 * mapBindings fills it with the tagged root view.
	 */
	public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    /**
     * Starts at -1, so hasPendingBindings reports work even before the first invalidateAll. After
     * that, 1 means a rebind is due and 0 means the pass has run.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.txt_article_name, 1);
        viewIndexes.put(R.id.guideline, 2);
        viewIndexes.put(R.id.txt_bult, 3);
        viewIndexes.put(R.id.txt_units, 4);
        viewIndexes.put(R.id.txt_ult_units, 5);
    }
	
    public ArticleUnitsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 holds the root at slot 0 plus the five id slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes));
    }
    public ArticleUnitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor declares, not in slot order: the
        // guideline from slot 2, the root from 0, then text views from 1, 3, 5 and 4.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the marker tag that mapBindings used to recognise the root, leaving the view's
        // tag free for other use.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings through requestRebind.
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
        // No observable fields are registered, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass; afterwards
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
