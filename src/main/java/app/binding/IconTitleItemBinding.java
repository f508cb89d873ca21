/*
 * Binds a row with an icon, a title, a visibility icon and a quantity text. It locates the four
 * id-bearing views once and passes them, with the root ConstraintLayout, to RowSendItemBinding.
 * With no variables or observed fields, executeBindings only clears the pending flag set at
 * construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class IconTitleItemBinding extends RowSendItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imageViewIcon, 1);
    sViewsWithIds.put(R.id.textViewTitle, 2);
    sViewsWithIds.put(R.id.iconVisibility, 3);
    sViewsWithIds.put(R.id.textViewQuantity, 4);
  }

  /**
   * The value -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public IconTitleItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public IconTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root comes from slot 0 and the other views from the slots set above. So iconVisibility
    // at 3 becomes the first ImageView argument, and imageViewIcon at 1 the second.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    getRoot().setTag(null);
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
