/*
 * Binds a dialog whose card, close icon, title, two texts, OK and cancel buttons and EditText are
 * located once by id and passed to DialogCobranzasTipoPagoEfectivoBinding. The ScrollView root
 * stays in this class. The binding declares no variables, so after the first pass executeBindings
 * only resets the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public class MontoDialogBinding extends DialogCobranzasTipoPagoEfectivoBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cardView2, 1);
    sViewsWithIds.put(R.id.img_close, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.txtACobrar, 4);
    sViewsWithIds.put(R.id.btn_ok, 5);
    sViewsWithIds.put(R.id.btn_cancel, 6);
    sViewsWithIds.put(R.id.etMonto, 7);
  }

  // views
  public final ScrollView scrollView;

  public long mDirtyFlags = -1L;

  public MontoDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Asks for 8 slots: the root at 0 plus the seven ids listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public MontoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent constructor, not slot order. btn_cancel (slot 6) comes
    // first as a TextView, then btn_ok (slot 5) as a MaterialButton.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (MaterialButton) bindings[5]
        , (CardView) bindings[1]
        , (EditText) bindings[7]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.scrollView = (ScrollView) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.scrollView.setTag(null);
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
