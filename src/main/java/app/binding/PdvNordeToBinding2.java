/*
 * Binds the PdvNordeTo layout rooted at a ScrollView. Four ids map to slots 1 to 4, mapBindings
 * fills a five-entry array, the CardView, LinearLayout, ViewPager2 and TabLayout go to
 * PdvNordeToBinding, and slot 0 becomes scrollView. dirtyFlags is the only binding state:
 * invalidateAll sets it to 2 and executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel;

public class PdvNordeToBinding2 extends PdvNordeToBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final ScrollView scrollView;

    static {
        viewsWithIds.put(com.fenmelor.axum2.R.id.linearLayoutBlueBar, 1);
        viewsWithIds.put(com.fenmelor.axum2.R.id.cardview, 2);
        viewsWithIds.put(com.fenmelor.axum2.R.id.tab_layout, 3);
        viewsWithIds.put(com.fenmelor.axum2.R.id.pager, 4);
    }

    public PdvNordeToBinding2(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 5, includes, viewsWithIds));
    }
    public PdvNordeToBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The base receives slots 2, 1, 4 and 3 in that order, each a distinct type, so a
        // misordering fails to compile.
        super(component, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                );
        this.dirtyFlags = -1L;
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true, and 2 is cleared like any other
            // value by executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setViewModel(PDVNordeToViewModel ViewModel) {
        this.mViewModel = ViewModel;

    }


}
