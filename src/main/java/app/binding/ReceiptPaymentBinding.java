/*
 * Binds a layout with eighteen mapped views to ReceiptPaymentBindingBase without evaluating
 * expressions. The root ConstraintLayout from slot 0 is passed to the superclass, and this class
 * declares no root field of its own. mapBindings returns a 19-slot array with the root at 0, and
 * the array constructor casts slots 0 to 18 into the base constructor's order, filling three
 * parameters with null. It then clears the root tag, attaches this binding and invalidates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class ReceiptPaymentBinding extends ReceiptPaymentBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;

    /**
     * -1L sets every bit, so the binding is pending until executeBindings first clears it.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        // Each slot number is the bindings[] index read by the array constructor; buttonCobrar at
        // 18 is the highest.
        sViewIdMap.put(R.id.linearLayoutBlueBar, 1);
        sViewIdMap.put(R.id.cvHeader, 2);
        sViewIdMap.put(R.id.tvReciboNumero, 3);
        sViewIdMap.put(R.id.constraintLayout4, 4);
        sViewIdMap.put(R.id.textViewImporteTitle, 5);
        sViewIdMap.put(R.id.textViewImporte, 6);
        sViewIdMap.put(R.id.textViewDiferenciaTitle, 7);
        sViewIdMap.put(R.id.textViewComprobanteDiferencia, 8);
        sViewIdMap.put(R.id.textViewACuenta, 9);
        sViewIdMap.put(R.id.textViewACuentaValue, 10);
        sViewIdMap.put(R.id.divider2, 11);
        sViewIdMap.put(R.id.textView18, 12);
        sViewIdMap.put(R.id.panelTiposDePago, 13);
        sViewIdMap.put(R.id.textViewTipoPago, 14);
        sViewIdMap.put(R.id.imgTipoPagoArrow, 15);
        sViewIdMap.put(R.id.cvFacturas, 16);
        sViewIdMap.put(R.id.rvTipoPagoDetalle, 17);
        sViewIdMap.put(R.id.buttonCobrar, 18);
    }

    public ReceiptPaymentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 mapped ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewIdMap));
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // requestRebind follows the flag write, so the pending state is already visible when the
        // rebind is scheduled.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ReceiptPaymentBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // buttonCobrar (slot 18) comes first as a MaterialButton. The fifth, twelfth and
        // fourteenth arguments are null because no mapped slot supplies them, and bindings[0] is
        // the ninth argument.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[2]
                , null
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , null
                , (android.widget.TextView) bindings[12]
                , null
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
        );
        // rootLayout is not declared in this class, so this uses an inherited field; its tag is
        // nulled before setRootTag attaches the binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
