/*
 * Gives code access to the views of a chart subitem layout without binding any data to them.
 * mapBindings walks the inflated tree once and fills a 9-slot array: slot 0 is the root
 * ConstraintLayout, and slots 1 to 8 are the views listed in sViewsWithIds, one of them a
 * PieChart. The constructor hands those eight views to the parent in the parent's parameter order
 * and keeps the root itself. The dirty-flag methods only set, test and clear mDirtyFlags under the
 * binding's lock.
 */
package app.binding;

public class SubitemChartBinding extends LorreBexItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // txt_title takes slot 1, yet it is the last parent argument. chart_subitem takes slot 2
        // and is passed third, cast to PieChart.
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_title, 1);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.chart_subitem, 2);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.blue_light_dot, 3);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_tendencia, 4);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.blue_dot, 5);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_real, 6);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.gray_dot, 7);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.txt_objetivo, 8);
    }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public SubitemChartBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 9 covers the eight mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SubitemChartBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The argument order is the dot and chart views at slots 5, 3, 2 and 7, then the texts at
        // slots 8, 6, 4 and 1. Reordering any line passes a view into the wrong parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it.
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
        // With a local field count of 0, nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
