/*
 * Binds the navigation drawer header layout to its views and holds no data variables. The static
 * table gives six view ids the slots 1 to 6, mapBindings fills a 7-slot array, and the
 * three-argument constructor casts the slots and passes them to the superclass in its parameter
 * order. The root ConstraintLayout is read from slot 0. One dirty flag is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings, which writes nothing to the
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class NavDrawerHeaderBinding extends DrawerHeaderBindingBase {

  /**
   * Given to mapBindings as the included-layouts description; null means none are described.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slot indices, each of which must stay below the 7 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids of the layout mapped to their index in the bindings array
  static {
    sViewsWithIds.put(R.id.bk_drawer_marca_logos_masuno, 1);
    sViewsWithIds.put(R.id.linearLayout5, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.textViewHeader, 4);
    sViewsWithIds.put(R.id.textViewDrawerEmpresaVendedor, 5);
    sViewsWithIds.put(R.id.textViewDrawerRolEmail, 6);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Starts with every bit set; the constructor's invalidateAll makes it 1, and executeBindings
   * makes it 0.
   */
  public long mDirtyFlags = -1L;

  public NavDrawerHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Walks the inflated root and returns slots 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public NavDrawerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the superclass parameters, not slot order. For example, textViewHeader is
    // slot 4 but is passed last, after slots 5 and 6.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    // Slot 0 is absent from the table; it holds the root and is cast to ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to root so the library can find it from that view.
    setRootTag(root);
    // invalidate after setting views

    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    // Writes under the lock so hasPendingBindings and executeBindings on other threads see the new
    // value.
    synchronized(this) {
        mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and value without storing anything, so the views never change through this
    // path.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed because the super call passes 0 local fields; false requests no
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole binding pass; hasPendingBindings then stays false until the
    // next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
