/*
 * Binds a CardView-rooted layout with thirty-three id-mapped child views to the fields of
 * OrderItemBindingBase, and evaluates no binding expressions. The static block gives every mapped
 * id a slot from 1 to 33. mapBindings walks the inflated tree and returns a 34-slot array with the
 * root at slot 0. The array constructor then casts each slot and passes it in the base
 * constructor's parameter order, which differs from slot order. mDirtyFlags, shared by the rebind
 * methods, only tracks whether a rebind was requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class OrderItemBinding extends OrderItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;

    @NonNull
    public final CardView rootCard;

    /**
     * The initial -1L leaves hasPendingBindings true right after construction.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Each value is the bindings[] index the constructor casts; for example,
        // cardDetailOfDiscounts maps to 24, is read as bindings[24] and is passed first.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.constrainCardOrderItem, 1);
        sViewIdMap.put(R.id.tv_card_pedido_item_codigo, 2);
        sViewIdMap.put(R.id.tv_card_pedido_item_descripcion, 3);
        sViewIdMap.put(R.id.layout_return, 4);
        sViewIdMap.put(R.id.tv_card_pedido_item_motivocambio, 5);
        sViewIdMap.put(R.id.tv_card_order_item_return, 6);
        sViewIdMap.put(R.id.tv_card_pedido_item_cantidad, 7);
        sViewIdMap.put(R.id.tv_card_pedido_item_out_stock, 8);
        sViewIdMap.put(R.id.textView9, 9);
        sViewIdMap.put(R.id.tv_card_pedido_item_precio, 10);
        sViewIdMap.put(R.id.tv_card_pedido_item_listap, 11);
        sViewIdMap.put(R.id.tv_card_pedido_item_descuento, 12);
        sViewIdMap.put(R.id.tv_card_order_item_other_discounts, 13);
        sViewIdMap.put(R.id.tv_card_pedido_item_sincargo, 14);
        sViewIdMap.put(R.id.ivIconCheckEnvioPedido, 15);
        sViewIdMap.put(R.id.tv_card_order_item_promotion, 16);
        sViewIdMap.put(R.id.tv_card_order_item_unsupported_promotion, 17);
        sViewIdMap.put(R.id.tv_card_order_item_manual_promotion, 18);
        sViewIdMap.put(R.id.tv_card_order_item_manual_free_of_charge_promotion_available, 19);
        sViewIdMap.put(R.id.tv_card_order_item_not_authorized, 20);
        sViewIdMap.put(R.id.tv_card_pedido_item_total, 21);
        sViewIdMap.put(R.id.icon_combo, 22);
        sViewIdMap.put(R.id.icon_ped360_editable, 23);
        sViewIdMap.put(R.id.cardDetailOfDiscounts, 24);
        sViewIdMap.put(R.id.constraintCardDetailOfDiscounts, 25);
        sViewIdMap.put(R.id.headerDiscountList, 26);
        sViewIdMap.put(R.id.headerDiscountDescription, 27);
        sViewIdMap.put(R.id.headerOriginalPercentage, 28);
        sViewIdMap.put(R.id.headerDiscountAmount, 29);
        sViewIdMap.put(R.id.headerGrossPercentage, 30);
        sViewIdMap.put(R.id.rvDiscounts, 31);
        sViewIdMap.put(R.id.tvManualDiscountStatus, 32);
        sViewIdMap.put(R.id.tvFreeOfChargeApplicable, 33);
    }

    public OrderItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the 33 mapped ids plus root slot 0, so adding an id to the map needs a matching
        // increase here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewIdMap));
    }
    @Override
    public void executeBindings() {
        // The lock keeps this reset from interleaving with a concurrent invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1L and invalidateAll's 1 report
            // pending work.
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
        // requestRebind runs after the lock is released, so the flag is already set when a rebind
        // is scheduled.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and the result is
        // false.
        return false;
    }

    public OrderItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Casts must match the view types in the layout: slot 8 is cast to AppCompatImageView and
        // slot 31 to RecyclerView, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[32]
        );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // The root card comes from slot 0. Its tag is nulled so setRootTag can attach this
        // binding, and invalidateAll then marks the whole binding dirty and requests a rebind.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
