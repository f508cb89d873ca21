/*
 * Binds a detail layout by locating twenty id-bearing views once: a header card with a number
 * text, label and value text pairs, a second card holding a RecyclerView, a divider, and three
 * buttons spread over two panels. These go to FragmentCobranzasReciboPreviewBinding together with
 * the root ConstraintLayout. With no variables or observed fields, the dirty flag only records the
 * first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public class ReciboDetalleFragmentBinding extends FragmentCobranzasReciboPreviewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.linearLayoutBlueBar, 1);
    sViewsWithIds.put(R.id.cvHeader, 2);
    sViewsWithIds.put(R.id.tvReciboNumero, 3);
    sViewsWithIds.put(R.id.constraintLayout4, 4);
    sViewsWithIds.put(R.id.textViewRecibiDeTitle, 5);
    sViewsWithIds.put(R.id.textViewRecibiDe, 6);
    sViewsWithIds.put(R.id.textViewFechaTitle, 7);
    sViewsWithIds.put(R.id.textViewFecha, 8);
    sViewsWithIds.put(R.id.divider2, 9);
    sViewsWithIds.put(R.id.textViewTotalCobradoTitle, 10);
    sViewsWithIds.put(R.id.textViewTotalCobrado, 11);
    sViewsWithIds.put(R.id.textViewACuentaTitle, 12);
    sViewsWithIds.put(R.id.textViewTotalACuenta, 13);
    sViewsWithIds.put(R.id.cvFacturas, 14);
    sViewsWithIds.put(R.id.rvReporteReciboDetallePreview, 15);
    sViewsWithIds.put(R.id.panelBotones, 16);
    sViewsWithIds.put(R.id.buttonShareRecibo, 17);
    sViewsWithIds.put(R.id.panelBotonesAnularEditar, 18);
    sViewsWithIds.put(R.id.buttonAnularRecibo, 19);
    sViewsWithIds.put(R.id.buttonEditarRecibo, 20);
  }

  public long mDirtyFlags = -1L;

  public ReciboDetalleFragmentBinding(DataBindingComponent bindingComponent,
      View root) {
    // Asks for 21 slots: the root at 0 and ids 1 to 20 from the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  public ReciboDetalleFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The thirteenth view argument gets null, so the parent field it fills holds no view here and
    // readers of that field must check for null. The other slots are cast by position. For
    // example, slot 19 (buttonAnularRecibo) is the first MaterialButton argument, and slot 0, the
    // root, is passed as a ConstraintLayout.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[19]
        , (MaterialButton) bindings[20]
        , (MaterialButton) bindings[17]
        , (ConstraintLayout) bindings[4]
        , (CardView) bindings[14]
        , (CardView) bindings[2]
        , (View) bindings[9]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[18]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[15]
        , null
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[13]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        );
    // Clears the tag on the root, then setRootTag records this binding on it so
    // DataBindingUtil.getBinding can return it for that view.
    getRoot().setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Narrows the all-bits -1 start to 1 and schedules executeBindings, which resets it to 0 so
   * hasPendingBindings turns false.
   */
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
