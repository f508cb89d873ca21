/*
 * Renders one order line as a card inside a FrameLayout, writing the model's texts, prices and
 * status icons into a binding that is inflated and attached once at construction.
 * setUpOrderItemView is the entry point for a Parameters2 bundle: it runs bindItemData first and
 * then, when enabled, bindClickListeners. bindItemData always fills the basic fields, but sets the
 * discount and free-of-charge views only for an active order, through setupDetailOfDiscounts. That
 * method in turn calls setupFreeOfChargeApplicableItem and, when discount details exist,
 * setupManualDiscountStatusItem. Tap and long-press handlers forward edit and delete choices to
 * the adapter callback along with the item's position.
 */
package com.fenmelor.pic.orders.adapter.item.orderItem

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.orders.adapter.IOrderItemListAdapterCallback
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.enums.ConditionOrder
import app.binding.OrderItemBindingBase
import app.discount.adapter.DiscountItemAdapter
import app.backup.FeatureFlags
import formatting.CurrencyFormatter
import matching.MatchChecker
import orderitem.OrderItemModel
import orderitem.Parameters2

class OrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Colors, icon ids and menu labels are resolved once per view instance, so rebinding the view to
   * other items reuses them without further resource lookups.
   */
  private val colorOutOfStock = ColorUtil.getColor(context, R.color.estadoPedidosSinStock)
  private val colorWhite = ColorUtil.getColor(context, R.color.white)
  private val colorFreeOfCharge = ColorUtil.getColor(context, R.color.free_of_charge)
  private val iconSentId = R.mipmap.check_envio
  private val iconSavedId = R.mipmap.check_guardado
  private val deleteLabel = context.getString(R.string.borrar)
  private val editLabel = context.getString(R.string.editar)

  /**
   * Inflated with attachToParent false and added in the init block below; this property is
   * declared above init, so it already exists when addView runs.
   */
  private val binding = OrderItemBindingBase.inflate(LayoutInflater.from(context), this, false)

  init {
    addView(binding.root)
  }

  private fun setupRejectedByOutOfStock(isRejectedByOutOfStock: Boolean) {
    binding.cardOrderItem.setBackgroundColor(
      if (isRejectedByOutOfStock) colorOutOfStock
      else colorWhite
    )
  }

  /**
   * Sent takes priority over saved: a sent item gets the sent icon, even if it is also saved. The
   * deleted-items icon can appear only on a sent item that is from the original order when deleted
   * items exist. If the item is neither sent nor saved, the status icon is hidden.
   */
  fun setupStatusIcon(
    isOrderItemSent: Boolean,
    isOrderItemSaved: Boolean,
    isFromOriginalOrder: Boolean,
    thereAreDeletedItems: Boolean
  ) {
    binding.iconDeletedItems.isVisible = false
    when {
      isOrderItemSent || isOrderItemSaved -> {
        if (isOrderItemSent) {
          binding.iconStatus.setImageResource(iconSentId)
          binding.iconStatus.isVisible = true
          binding.iconDeletedItems.isVisible = false
          if (isFromOriginalOrder && thereAreDeletedItems) {
            binding.iconDeletedItems.isVisible = true
          }
        } else {
          if (isOrderItemSaved) {
            binding.iconStatus.setImageResource(iconSavedId)
            binding.iconStatus.isVisible = true
          }
        }
      }
      else -> binding.iconStatus.isVisible = false
    }
  }

  private fun setupChangeReason(changeReason: String) {
    with(binding.textChangeReason) {
      if (changeReason.isNotBlank()) {
        isVisible = true
        text = changeReason
      } else {
        isVisible = false
      }
    }
  }

  /**
   * The dash indicator shows only when the fixed code is non-empty and the displayed article code
   * contains '-'. For example, "123" with "AB-1" shows it, while "" with "AB-1" hides it.
   */
  fun setupDashIndicator(articleFixedCode: String, orderArticleCode: String) {
    with(binding.dashIndicator) {
      if(articleFixedCode.isNotEmpty()) {
        isVisible = orderArticleCode.contains('-')
      } else {
        isVisible = false
      }
    }
  }

  fun setupIconByMatch(articleFixedCode: String, orderArticleCode: String) {
    binding.iconMatch.isVisible = MatchChecker.matches(articleFixedCode, orderArticleCode)
  }

  private fun setupIconCombo(isCombo: Boolean) {
    with(binding.iconCombo) {
      isVisible = isCombo
    }
  }

  /**
   * This is a three-state flag: true shows the authorized icon, false shows the unauthorized icon,
   * and null hides both.
   */
  private fun setupIconAuthorizedDiscounts(areAuthorizedDiscounts: Boolean?) {
    when (areAuthorizedDiscounts) {
      true -> {
        binding.iconAuthorizedDiscounts.isVisible = true
        binding.iconUnauthorizedDiscounts.isVisible = false
      }
      false -> {
        binding.iconAuthorizedDiscounts.isVisible = false
        binding.iconUnauthorizedDiscounts.isVisible = true
      }
      else -> {
        binding.iconAuthorizedDiscounts.isVisible = false
        binding.iconUnauthorizedDiscounts.isVisible = false
      }
    }
  }

  private fun setupIconUnsupportedCommercialActions(unsupportedCommercialActions: Boolean) {
    with(binding.iconUnsupportedCommercialActions) {
      isVisible = unsupportedCommercialActions
    }
  }

  /**
   * The comparison is an exact check against false, so a null authorization state hides this icon
   * even while authorization is pending.
   */
  fun setupIconAuthorizationPending(isAuthorizationPending: Boolean, areAuthorizedDiscounts: Boolean?) {
    with(binding.iconAuthorizationPending) {
      isVisible = isAuthorizationPending && areAuthorizedDiscounts == false
    }
  }

  private fun setupIconFreeOfChargeApplicable(freeOfChargeApplicable: Boolean) {
    with(binding.iconFreeOfChargeApplicable) {
      isVisible = freeOfChargeApplicable
    }
  }

  private fun setupOtherDiscounts(otrosDescQueAplicaria: String) {
    with(binding.textOtherDiscounts) {
      if (otrosDescQueAplicaria.isEmpty()) {
        isVisible = false
      } else {
        text = otrosDescQueAplicaria
        isVisible = true
      }
    }
  }

  /**
   * An empty value or "0.0" in freeOfChargeApplicable means no applicable free-of-charge invoices.
   * In that case, a valued order with a non-empty sincargo and authorized discounts gets a bold
   * message and returns early. Otherwise the text is hidden.
   */
  private fun setupFreeOfChargeApplicableItem(model: OrderItemModel) {
      if (model.pedidoItem.freeOfChargeApplicable.isEmpty() || model.pedidoItem.freeOfChargeApplicable == "0.0"){
          if(model.pedidoItem.pedido.condition == ConditionOrder.VALUED.id){
              if(model.pedidoItem.sincargo.isNotEmpty() && model.areAuthorizedDiscounts == true) {
                  // The value is split on '.'; the integer part goes through toInt, so a non-numeric
                  // integer part throws NumberFormatException, and the decimal part is kept as text.
                  // For example, "3.5" gives 3 and 5, and "12" gives 12 and 0, shown as "12.0".
                  val integerFree = model.pedidoItem.sincargo.split(".")[0].toInt()
                  var decimalFree = "0"
                  if (model.pedidoItem.sincargo.split(".").size == 2)
                      decimalFree = model.pedidoItem.sincargo.split(".")[1]

                  binding.textFreeOfChargeApplicable.text = "Tenes ${integerFree}.${decimalFree} sin cargo no autorizados"
                  binding.textFreeOfChargeApplicable.setTextColor(ColorUtil.getColor(context, R.color.unauthorized_discount))
                  binding.textFreeOfChargeApplicable.setTypeface(binding.textFreeOfChargeApplicable.typeface, Typeface.BOLD)
                  binding.textFreeOfChargeApplicable.isVisible = true
                  return
              }
          }
          binding.textFreeOfChargeApplicable.isVisible = false
        // With no discount details either, the padding of the detail card is removed.
        if(model.discountDetails.isEmpty()){
          binding.constraintCardDetailOfDiscounts.setPadding(0,0,0,0)
        }
      }
      else {
          // Invoices are separated by '|' and fields by ','. Field 0 is shown in parentheses, and
          // fields 1 and 2 fill the message. For example, "A,X,2|B,Y,1" gives two lines, "(A)
          // Tenes 2 de X adicional sin cargo" and "(B) Tenes 1 de Y ...". An invoice with fewer
          // than three fields throws IndexOutOfBoundsException.
          val invoices = model.pedidoItem.freeOfChargeApplicable.split("|")
          var text = ""
          invoices.forEach { invoice ->
              val items = invoice.split(",")
              // A newline is added only between entries, so there is no leading or trailing break.
              if(text.isNotEmpty()){
                  text += "\n"
              }
              text += "(${items[0]}) Tenes ${items[2]} de ${items[1]} adicional sin cargo"
          }
          binding.textFreeOfChargeApplicable.text = text
          binding.textFreeOfChargeApplicable.isVisible = true
      }
  }
  /**
   * Zero hides the status. A negative value is shown as its magnitude with the unused-discount
   * string, so -5.0 becomes "5.0%". A positive value uses the unauthorized string in bold with the
   * unauthorized color. This is reached only when discount details exist.
   */
  private fun setupManualDiscountStatusItem(percentDiscount: Double) {

      if (percentDiscount == 0.0) {
          binding.textManualDiscountStatus.isVisible = false
      } else {
          if (percentDiscount < 0.0) {
              binding.textManualDiscountStatus.text = resources.getString(
                  R.string.text_unused_manual_discount,
                  "${percentDiscount * -1}%"
              )
          } else {
              binding.textManualDiscountStatus.text = resources.getString(
                  R.string.text_unauthorized_manual_discount,
                  "${percentDiscount}%"
              )
              binding.textManualDiscountStatus.setTextColor(ColorUtil.getColor(context, R.color.unauthorized_discount))
              binding.textManualDiscountStatus.setTypeface(binding.textManualDiscountStatus.typeface, Typeface.BOLD)
          }
          binding.textManualDiscountStatus.isVisible = true
      }
  }

  private fun setupListItem(listItem: String) {
    with(binding.textList) {
      if (listItem.isNotBlank()) {
        isVisible = true
        text = listItem
      } else {
        isVisible = false
      }
    }
  }

  private fun setupNoChargeItem(noChargeItem: String) {
    with(binding.textNoCharge) {
      if (noChargeItem.isNotBlank()) {
        isVisible = true
        text = noChargeItem
      } else {
        isVisible = false
      }
    }
  }

  private fun setupDiscountItem(discount: String) {
    with(binding.textDiscount) {
      if (discount.isNotBlank()) {
        isVisible = true
        text = discount
      } else {
        isVisible = false
      }
    }
  }

  /**
   * When discount details exist, a fresh adapter is built on every bind. The decoration is added
   * only while none is present, so rebinding does not stack extra spacing. When there are no
   * details, the free-of-charge text gets zero-margin wrap-content params. The free-of-charge
   * setup runs in both cases.
   */
  private fun setupDetailOfDiscounts(model: OrderItemModel) {
    with(binding.recyclerDetailOfDiscounts) {
      if (model.discountDetails.isNotEmpty()) {
        binding.layoutDetailOfDiscounts.isVisible = true
        setHasFixedSize(false)
        layoutManager = LinearLayoutManager(context)
        if (itemDecorationCount == 0) addItemDecoration(SpacingItemDecoration(2))
        val discountItemAdapter = DiscountItemAdapter()
        discountItemAdapter.setItems(model.discountDetails)
        adapter = discountItemAdapter
        setupManualDiscountStatusItem(model.calculatedDeductionPercentage)
      } else {
        binding.layoutDetailOfDiscounts.isVisible = false
        val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 0)
        binding.textFreeOfChargeApplicable.layoutParams = params
      }
    }
    setupFreeOfChargeApplicableItem(model)
  }

  /**
   * The fields above the activeOrder check are written on every bind. The discount, authorization
   * and free-of-charge views are set only for an active order; for an inactive one they keep
   * whatever the layout or an earlier bind left.
   */
  fun bindItemData(
    model: OrderItemModel,
    orderArticleCode: String,
    isFromOriginalOrder: Boolean,
    thereAreDeletedItems: Boolean,
    activeOrder: Boolean
  ) {
    with(binding) {
      textDescription.text = model.articleNameFullDisplay
      textFixedCode.text = model.pedidoItem.codProducto
      textArticleCode.text = model.articleCodeDisplay
      textPrice.text =
        CurrencyFormatter.format(
          model.pedidoItem.precioUnitario
        )
      textTotal.text = CurrencyFormatter.format(model.pedidoItem.precio)

      setupDiscountItem(model.discountPercent)
      setupListItem(model.listaPrecio)
      setupNoChargeItem(model.sinCargoDisplay)
      setupRejectedByOutOfStock(model.isCalreTix)
      setupStatusIcon(
        model.isSent,
        model.isSaved,
        isFromOriginalOrder,
        thereAreDeletedItems
      )
      setupIconByMatch(model.pedidoItem.codProducto, orderArticleCode)
      setupChangeReason(model.motCambioText)
      setupIconCombo(model.isInCombo)
      setupDashIndicator(model.pedidoItem.codProducto, model.articleCodeDisplay)

      // Whenever FeatureFlags.isEnabled() returns true, the no-charge text is recolored; nothing
      // here sets it back when the flag is off.
      if (FeatureFlags.isEnabled()) binding.textNoCharge.setTextColor(colorFreeOfCharge)

      if (activeOrder) {
        setupOtherDiscounts(model.discounts)
        setupIconAuthorizedDiscounts(model.areAuthorizedDiscounts)
        setupIconUnsupportedCommercialActions(model.hasUnsupportedCommercialActions)
        setupIconAuthorizationPending(model.isAuthorizationPending, model.areAuthorizedDiscounts)
        setupIconFreeOfChargeApplicable(model.shouldShowFreeOfCharge)
        setupDetailOfDiscounts(model)
      }
    }
  }

  fun setUpOrderItemView(data: Parameters2) {
    bindItemData(
      data.model,
      data.orderArticleCode,
      data.isFromOriginalOrder,
      data.thereAreDeletedItems,
      data.isActiveOrder
    )
    // Listeners are attached only when enableClickListeners is set. requestLayout then runs in
    // both cases, so visibility changes from binding are measured again.
    if (data.enableClickListeners) {
      bindClickListeners(
        data.callback,
        data.position,
        data.model,
        data.isOrderSync,
        data.isFromOriginalOrder,
        data.isStatusCreated,
        data.isOrderWithOneItem,
        data.isOrderMoreThanOneItems,
        data.isConditionPreSaleOrder,
        data.isConditionDeliveryOrder,
        data.isActiveOrder,
        data.canModifyOrder
      )
    }
    requestLayout()
  }

  /**
   * Tapping the card (only if canModifyOrder) toggles the discount detail card. A long press (only
   * for a pre-sale condition) opens a popup whose item ids map to callbacks: 1 is edit and 2 is
   * delete. Both handlers receive the model and position given here.
   */
  fun bindClickListeners(
    callback: IOrderItemListAdapterCallback,
    position: Int,
    model: OrderItemModel,
    isOrderSync: Boolean,
    isFromOriginalOrder: Boolean,
    isStatusCreated: Boolean,
    isOrderWithOneItem: Boolean,
    isOrderMoreThanOneItems: Boolean,
    isConditionPreSaleOrder: Boolean,
    isConditionDeliveryOrder: Boolean,
    activeOrder: Boolean,
    canModifyOrder: Boolean
  ) {
    if (canModifyOrder) {
      binding.cardOrderItem.setOnClickListener {
        binding.cardDetailOfDiscounts.isVisible = !binding.cardDetailOfDiscounts.isVisible
      }
    }
    if (isConditionPreSaleOrder) {
      binding.cardOrderItem.setOnLongClickListener {
        PopupMenu(context, binding.root, Gravity.END).apply {
          // Returning false leaves the click unconsumed by this listener. The title entry with id
          // -1 matches neither branch and is disabled.
          setOnMenuItemClickListener {
            when (it.itemId) {
              1 -> {
                callback.onOrderItemListUIAdapterEditarItemEvent(model, position)
              }
              2 -> {
                callback.onOrderItemListUIAdapterBorrarItemEvent(model, position)
              }
            }
            false
          }
          // Disabled title entry showing the item description
          menu.add(
            Menu.NONE, -1, Menu.NONE,
            model.articleNameFullDisplay
          ).isEnabled = false
          // Edit and delete entries appear only for an active order that is not synced. The isSent
          // checks make the two edit conditions mutually exclusive, so at most one edit entry and
          // one delete entry are added. The position is passed as the group id.
          if (activeOrder && !isOrderSync) {
            if (isFromOriginalOrder) {
              if (isConditionDeliveryOrder) {
                menu.add(
                  position,
                  2,
                  0,
                  deleteLabel
                )
              }
              if (model.isSent && isStatusCreated) {
                menu.add(
                  position,
                  1,
                  0,
                  editLabel
                )
              }
            } else {
              if (isOrderWithOneItem && isOrderMoreThanOneItems) {
                if (!model.isSent) {
                  menu.add(
                    position,
                    2,
                    0,
                    deleteLabel
                  )
                }
              }
            }
            if (!model.isSent && isStatusCreated && isOrderWithOneItem) {
              menu.add(
                position,
                1,
                0,
                editLabel
              )
            }
          }
        }.show()
        // Returning true consumes the long press, so it does not also trigger the card's tap
        // handler.
        true
      }
    }
  }

  companion object {
  }
}
