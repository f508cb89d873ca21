/*
 * Binds a row layout by locating its seven id-bearing views once: an image, a data container, a
 * monthly progress bar, a status button, two texts and a footer divider. These go to
 * RowFocoItemBinding, and the root ConstraintLayout stays in this class. There are no variables or
 * observed fields, so the dirty-flag cycle only records that a first pass is pending and then
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class CoberturaItemBinding extends RowFocoItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the array needs 8
   * entries for these 7 ids.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.img_objetivo, 1);
    sViewsWithIds.put(R.id.constraint_layout_data, 2);
    sViewsWithIds.put(R.id.progress_cobertura_mensual, 3);
    sViewsWithIds.put(R.id.btn_cobertura_status, 4);
    sViewsWithIds.put(R.id.txt_cobertura_current_progress, 5);
    sViewsWithIds.put(R.id.txt_cobertura_name, 6);
    sViewsWithIds.put(R.id.divider_footer, 7);
  }

  // views
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;
  public CoberturaItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Each slot is cast to the type the parent parameter expects. For example,
   * progress_cobertura_mensual was put at 3, so bindings[3] becomes the ProgressBar argument.
   */
  public CoberturaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (View) bindings[7]
        , (ShapeableImageView) bindings[1]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the root's tag and then storing this binding as the root tag lets DataBindingUtil
    // find the binding from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
