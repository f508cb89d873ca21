/*
 * Binds the splash screen layout. Six ids, including a Guideline, map to slots 1 to 6, mapBindings
 * fills a seven-entry array, the child views go to SplashBinding, and slot 0 becomes rootLayout.
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings clears the mark
 * without reading the view model or writing to views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.splash.SplashViewModel;

public class SplashBinding2 extends SplashBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // These numbers are indices into the array from mapBindings. Slot 0 is left for the root,
        // so the size passed below is 7.
        viewsWithIds.put(com.fenmelor.axum2.R.id.bk_marca_logos_masuno, 1);
        viewsWithIds.put(com.fenmelor.axum2.R.id.splashLogoPrincipal, 2);
        viewsWithIds.put(com.fenmelor.axum2.R.id.logoAxum, 3);
        viewsWithIds.put(com.fenmelor.axum2.R.id.guideline2, 4);
        viewsWithIds.put(com.fenmelor.axum2.R.id.tvEmpresa, 5);
        viewsWithIds.put(com.fenmelor.axum2.R.id.tvTerminoCondiciones, 6);
    }

    public SplashBinding2(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
    }
    public SplashBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The Guideline in slot 4 is passed second because the base constructor's parameters, not
        // slot numbers, set the order.
        super(component, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // The value 2 is nonzero, so hasPendingBindings reports true until executeBindings
            // sets dirtyFlags back to 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setViewModel(SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;

    }

}
