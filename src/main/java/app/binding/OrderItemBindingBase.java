/*
 * Gives an order line card typed access to its product texts (code, description, quantity, price,
 * list, discount, total), its promotion, authorization and change-reason labels, a return section
 * and a nested discount breakdown with its own headers and list. The abstract class takes 33 views
 * from its subclass constructor and then looks up 11 more itself with findViewById, so any of
 * those eleven is null if its id is absent under root. Inflation uses the data-binding mapper with
 * the default component, while bind builds OrderItemBinding directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout card_pedido_item; OrderItemBinding finds them. */
public abstract class OrderItemBindingBase extends ViewDataBinding {
/**
 * cardDetailOfDiscounts, constraintCardDetailOfDiscounts, the header views and
 * recyclerDetailOfDiscounts make up the discount breakdown. The recycler shows nothing until a
 * caller gives it an adapter and a layout manager.
 */
public final androidx.cardview.widget.CardView cardDetailOfDiscounts;
public final androidx.constraintlayout.widget.ConstraintLayout cardOrderItem;
public final androidx.constraintlayout.widget.ConstraintLayout constraintCardDetailOfDiscounts;
public final android.widget.TextView headerDiscountAmount;
public final android.widget.TextView headerDiscountDescription;
public final androidx.constraintlayout.widget.ConstraintLayout headerDiscountList;
public final android.widget.TextView headerGrossPercentage;
public final android.widget.TextView headerOriginalPercentage;
/**
 * iconCombo and iconPed360Editable are TextViews despite their names, so they are driven with text
 * or compound drawables, not ImageView methods such as setImageResource.
 */
public final android.widget.TextView iconCombo;
public final android.widget.TextView iconPed360Editable;
public final android.widget.ImageView ivIconCheckEnvioPedido;
public final androidx.constraintlayout.widget.ConstraintLayout layoutReturn;
public final androidx.recyclerview.widget.RecyclerView recyclerDetailOfDiscounts;
public final android.widget.TextView textView9;
public final android.widget.TextView tvCardOrderItemManualFreeOfChargePromotionAvailable;
public final android.widget.TextView tvCardOrderItemManualPromotion;
public final android.widget.TextView tvCardOrderItemNotAuthorized;
public final android.widget.TextView textOtherDiscounts;
public final android.widget.TextView tvCardOrderItemPromotion;
public final android.widget.TextView tvCardOrderItemReturn;
public final android.widget.TextView tvCardOrderItemUnsupportedPromotion;
public final android.widget.TextView tvCardPedidoItemCantidad;
public final android.widget.TextView textArticleCode;
public final android.widget.TextView textDescription;
public final android.widget.TextView textDiscount;
public final android.widget.TextView textList;
public final android.widget.TextView textChangeReason;
/**
 * An AppCompatImageView, not a TextView as the tv prefix suggests, so image methods apply to it
 * and setText does not exist on it.
 */
public final androidx.appcompat.widget.AppCompatImageView tvCardPedidoItemOutStock;
public final android.widget.TextView textPrice;
public final android.widget.TextView textNoCharge;
public final android.widget.TextView textTotal;
public final android.widget.TextView textFreeOfChargeApplicable;
public final android.widget.TextView textManualDiscountStatus;
/**
 * The fields from here to the end are not constructor parameters. They are filled by findViewById
 * after the 33 parameter fields are set.
 */
public final android.view.View dashIndicator;
public final android.widget.ImageView iconAuthorizationPending;
public final android.widget.ImageView iconAuthorizedDiscounts;
public final android.widget.ImageView iconDeletedItems;
public final android.widget.ImageView iconFreeOfChargeApplicable;
public final android.widget.ImageView iconMatch;
public final android.widget.ImageView iconStatus;
public final android.widget.ImageView iconUnauthorizedDiscounts;
public final android.widget.ImageView iconUnsupportedCommercialActions;
public final android.widget.LinearLayout layoutDetailOfDiscounts;
/** The line's article code as stored (codProducto), next to the displayed code. */
public final android.widget.TextView textFixedCode;
/**
 * Parameter order must match the assignment list one for one. Most parameters share the TextView
 * type, so a misordered subclass call compiles and silently swaps labels, for example price and
 * total.
 */
protected OrderItemBindingBase(Object c, View root, int n, androidx.cardview.widget.CardView cardDetailOfDiscounts, androidx.constraintlayout.widget.ConstraintLayout cardOrderItem, androidx.constraintlayout.widget.ConstraintLayout constraintCardDetailOfDiscounts, android.widget.TextView headerDiscountAmount, android.widget.TextView headerDiscountDescription, androidx.constraintlayout.widget.ConstraintLayout headerDiscountList, android.widget.TextView headerGrossPercentage, android.widget.TextView headerOriginalPercentage, android.widget.TextView iconCombo, android.widget.TextView iconPed360Editable, android.widget.ImageView ivIconCheckEnvioPedido, androidx.constraintlayout.widget.ConstraintLayout layoutReturn, androidx.recyclerview.widget.RecyclerView recyclerDetailOfDiscounts, android.widget.TextView textView9, android.widget.TextView tvCardOrderItemManualFreeOfChargePromotionAvailable, android.widget.TextView tvCardOrderItemManualPromotion, android.widget.TextView tvCardOrderItemNotAuthorized, android.widget.TextView textOtherDiscounts, android.widget.TextView tvCardOrderItemPromotion, android.widget.TextView tvCardOrderItemReturn, android.widget.TextView tvCardOrderItemUnsupportedPromotion, android.widget.TextView tvCardPedidoItemCantidad, android.widget.TextView textArticleCode, android.widget.TextView textDescription, android.widget.TextView textDiscount, android.widget.TextView textList, android.widget.TextView textChangeReason, androidx.appcompat.widget.AppCompatImageView tvCardPedidoItemOutStock, android.widget.TextView textPrice, android.widget.TextView textNoCharge, android.widget.TextView textTotal, android.widget.TextView textFreeOfChargeApplicable, android.widget.TextView textManualDiscountStatus) {
// n goes to ViewDataBinding as the number of observed local fields, and root becomes the binding's
// root before any lookup below runs.
super(c, root, n);
this.cardDetailOfDiscounts=cardDetailOfDiscounts;this.cardOrderItem=cardOrderItem;this.constraintCardDetailOfDiscounts=constraintCardDetailOfDiscounts;this.headerDiscountAmount=headerDiscountAmount;this.headerDiscountDescription=headerDiscountDescription;this.headerDiscountList=headerDiscountList;this.headerGrossPercentage=headerGrossPercentage;this.headerOriginalPercentage=headerOriginalPercentage;this.iconCombo=iconCombo;this.iconPed360Editable=iconPed360Editable;this.ivIconCheckEnvioPedido=ivIconCheckEnvioPedido;this.layoutReturn=layoutReturn;this.recyclerDetailOfDiscounts=recyclerDetailOfDiscounts;this.textView9=textView9;this.tvCardOrderItemManualFreeOfChargePromotionAvailable=tvCardOrderItemManualFreeOfChargePromotionAvailable;this.tvCardOrderItemManualPromotion=tvCardOrderItemManualPromotion;this.tvCardOrderItemNotAuthorized=tvCardOrderItemNotAuthorized;this.textOtherDiscounts=textOtherDiscounts;this.tvCardOrderItemPromotion=tvCardOrderItemPromotion;this.tvCardOrderItemReturn=tvCardOrderItemReturn;this.tvCardOrderItemUnsupportedPromotion=tvCardOrderItemUnsupportedPromotion;this.tvCardPedidoItemCantidad=tvCardPedidoItemCantidad;this.textArticleCode=textArticleCode;this.textDescription=textDescription;this.textDiscount=textDiscount;this.textList=textList;this.textChangeReason=textChangeReason;this.tvCardPedidoItemOutStock=tvCardPedidoItemOutStock;this.textPrice=textPrice;this.textNoCharge=textNoCharge;this.textTotal=textTotal;this.textFreeOfChargeApplicable=textFreeOfChargeApplicable;this.textManualDiscountStatus=textManualDiscountStatus;
// Each findViewById searches the subtree under root, and a missing id yields null rather than an
// error. Callers must therefore null-check these eleven fields before use, unlike the 33 handed in
// by the subclass.
dashIndicator=root.findViewById(R.id.dash_indicator);iconAuthorizationPending=root.findViewById(R.id.icon_authorization_pending);iconAuthorizedDiscounts=root.findViewById(R.id.icon_authorized_discounts);iconDeletedItems=root.findViewById(R.id.icon_deleted_items);iconFreeOfChargeApplicable=root.findViewById(R.id.icon_free_of_charge_applicable);iconMatch=root.findViewById(R.id.icon_match);iconStatus=root.findViewById(R.id.icon_status);iconUnauthorizedDiscounts=root.findViewById(R.id.icon_unauthorized_discounts);iconUnsupportedCommercialActions=root.findViewById(R.id.icon_unsupported_commercial_actions);layoutDetailOfDiscounts=root.findViewById(R.id.layout_detail_of_discounts);textFixedCode=root.findViewById(R.id.text_fixed_code);
}
public static OrderItemBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The mapper creates the class registered for card_pedido_item. Any such subclass must chain to
 * the single constructor above, so the eleven lookups run on this path too.
 */
public static OrderItemBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.card_pedido_item, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Always yields OrderItemBinding with the default component. Its construction also runs the base
 * constructor, so the eleven findViewById fields are resolved here as well.
 */
public static OrderItemBindingBase bind(View v) {return new OrderItemBinding(DataBindingUtil.getDefaultComponent(), v);}
}
