/*
 * Binds a summary card by locating a linear container, four texts and two buttons by id. It passes
 * them to RowCobranzasReciboBinding together with the CardView root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public class ReciboSummaryBinding extends RowCobranzasReciboBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.linearLayout6, 1);
    sViewsWithIds.put(R.id.tvRazonSocial, 2);
    sViewsWithIds.put(R.id.tvReciboNumero, 3);
    sViewsWithIds.put(R.id.tvFecha, 4);
    sViewsWithIds.put(R.id.tvCobrado, 5);
    sViewsWithIds.put(R.id.buttonCompartirRecibo, 6);
    sViewsWithIds.put(R.id.buttonVerRecibo, 7);
  }

  public long mDirtyFlags = -1L;

  public ReciboSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // Asks for eight slots: the root at 0 plus the seven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ReciboSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is passed as the CardView. The two buttons come first in parent order,
    // slot 6 and then slot 7.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[6]
        , (MaterialButton) bindings[7]
        , (CardView) bindings[0]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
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

  /**
   * Returns true whenever invalidateAll has set the flag and executeBindings has not yet cleared
   * it. onFieldChange never marks anything, so no other path makes it true.
   */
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
