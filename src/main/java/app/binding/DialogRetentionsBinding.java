/*
 * Binds the retentions dialog layout to its views and holds no data variables. The static table
 * gives each view id a slot, mapBindings fills a 33-slot array from the inflated tree, and the
 * three-argument constructor casts each slot and passes it to the superclass in that constructor's
 * parameter order. The root ScrollView comes from slot 0, which the table never assigns. One dirty
 * flag drives the rebind cycle: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class DialogRetentionsBinding extends DialogCobranzasTipoPagoRetencionesBinding {

  /**
   * Passed to mapBindings as the included-layouts description; null means none are described.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slot indices in the array that mapBindings returns. Every
   * index stored here must stay below the 33 passed as that array's size.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids of the layout mapped to their index in the bindings array
  static {
    // Example: cardView2 takes slot 1 and is later cast to CardView. Slot 0 has no entry because
    // the constructor reads it as the root.
    sViewsWithIds.put(R.id.cardView2, 1);
    sViewsWithIds.put(R.id.img_close, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.textView3, 4);
    sViewsWithIds.put(R.id.llIIBB, 5);
    sViewsWithIds.put(R.id.etIIBB, 6);
    sViewsWithIds.put(R.id.panelIIBB, 7);
    sViewsWithIds.put(R.id.tvCargaTipoRetenBancoIIBB, 8);
    sViewsWithIds.put(R.id.imgIIBBArrow, 9);
    sViewsWithIds.put(R.id.textView4, 10);
    sViewsWithIds.put(R.id.llIVA, 11);
    sViewsWithIds.put(R.id.etIVA, 12);
    sViewsWithIds.put(R.id.panelIVA, 13);
    sViewsWithIds.put(R.id.tvCargaTipoRetenBancoIVA, 14);
    sViewsWithIds.put(R.id.imgIVAArrow, 15);
    sViewsWithIds.put(R.id.textView5, 16);
    sViewsWithIds.put(R.id.llGanancias, 17);
    sViewsWithIds.put(R.id.etGanancias, 18);
    sViewsWithIds.put(R.id.panelGanancias, 19);
    sViewsWithIds.put(R.id.tvCargaTipoRetenBancoGanancias, 20);
    sViewsWithIds.put(R.id.imgGananciasArrow, 21);
    sViewsWithIds.put(R.id.textView12, 22);
    sViewsWithIds.put(R.id.llSUSS, 23);
    sViewsWithIds.put(R.id.etSUSS, 24);
    sViewsWithIds.put(R.id.panelSUSS, 25);
    sViewsWithIds.put(R.id.tvCargaTipoRetenBancoSUSS, 26);
    sViewsWithIds.put(R.id.imgSUSSArrow, 27);
    sViewsWithIds.put(R.id.divider, 28);
    sViewsWithIds.put(R.id.tvImporteTotal, 29);
    sViewsWithIds.put(R.id.btn_ok, 30);
    sViewsWithIds.put(R.id.btn_cancel, 31);
    sViewsWithIds.put(R.id.txtACobrar, 32);
  }
  // views
  @NonNull
  public final android.widget.ScrollView rootScroll;
  /**
   * Starts at -1L, with every bit set. invalidateAll in the constructor replaces it with 1, and
   * executeBindings resets it to 0. Any nonzero value means bindings are pending.
   */
  public long mDirtyFlags = -1L;

  public DialogRetentionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root and returns 33 slots, numbered 0 to 32. The other
    // constructor then casts those slots into typed views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  public DialogRetentionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers, not the order of the table, decide which view each argument receives. For
    // example, btn_ok is slot 30, so it is the second view argument, cast to MaterialButton, right
    // after slot 31. A view whose real type differs from its cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[31]
        , (com.google.android.material.button.MaterialButton) bindings[30]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.view.View) bindings[28]
        , (android.widget.EditText) bindings[18]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[24]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[3]
        );
    // Slot 0 has no entry in sViewsWithIds; it holds the root, read here as a ScrollView.
    this.rootScroll = (android.widget.ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    // Attaches this binding to root so the library can find the binding from that view.
    setRootTag(root);
    // invalidate after setting views

    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    // The write happens under the lock and then a rebind is requested. Calling this again before
    // executeBindings runs only rewrites the same flag.
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock its writers use, so a value set on another thread is seen
    // here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and value and stores nothing. Callers therefore see any variable
    // as accepted while the views stay unchanged.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers 0 local fields, so nothing is observed, and returning false never
    // requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag and writes no views. After this, hasPendingBindings returns false
        // until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
