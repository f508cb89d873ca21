/*
 * Draws one row of the historical orders list and turns taps into callback events. The host sets
 * the callback, icon mapper, seller and commercial-actions flags and calls updateBarWidth; all of
 * these are stored in fields before bind reads them. bind then paints the state bar, status and
 * source icons, total and actions area from HistoricalOrderItemData. A tap forwards the item to
 * the callback, while a long press builds a popup menu whose repeat and delete entries route back
 * through the same callback. Icon widths come from barWidth, which stays 0 until updateBarWidth
 * runs.
 */
package com.fenmelor.pic.orders.adapter.item

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import app.backup.FeatureFlags.DeviceInfo
import app.binding.HistoricalOperationOrderItemBinding
import app.icons.SourceIconMapper
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.orders.adapter.IHistoricalOperationOrderCallback
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.SystemUtils
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.SourcePed360
import com.fenmelor.pic.domain.orders.HistoricalOrderItemData
import formatting.CurrencyFormatter
import com.fenmelor.pic.model.Pedido

class HistoricalOperationOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = HistoricalOperationOrderItemBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Null until setCallback is called; until then the click handlers do nothing.
     */
    private var callback: IHistoricalOperationOrderCallback? = null
    private var isSeller: Boolean = false
    private var isCommercialActionsEnabled = false
    private var iconProvider: SourceIconMapper? = null
    /**
     * Set as the icons' width whenever they are shown, so a zero value keeps a visible icon
     * collapsed.
     */
    private var barWidth: Int = 0

    init {
        addView(binding.root)
    }

    /**
     * Any code other than the five listed leaves the bar's current background, which on a reused
     * row is the previous item's colour.
     */
    private fun setStateBarColor(stateCode: String) {
        when (stateCode) {
            "PRE" -> binding.stateBar.setBackgroundColor(ContextCompat.getColor(context, R.color.estadoPresupuesto))
            "NOC" -> binding.stateBar.setBackgroundColor(ContextCompat.getColor(context, R.color.estadoNoCompra))
            "DEV" -> binding.stateBar.setBackgroundColor(ContextCompat.getColor(context, R.color.estadoDevoluciones))
            "PED" -> binding.stateBar.setBackgroundColor(ContextCompat.getColor(context, R.color.estadoPedidos))
            "OTRO" -> binding.stateBar.setBackgroundColor(ContextCompat.getColor(context, R.color.estadoOtro))
        }
    }
    fun bind(model: HistoricalOrderItemData, position: Int) {
        binding.titleText.text = model.title ?: ""
        binding.dividerView.visibility = View.GONE

        setStateBarColor(model.stateCode)
        setStatusIcon(model.isSent, model.isSaved, model.hasWarning, model.isLoading)

        bindClickListener(model, position)
        bindLongClickListener(model, position)

        // The icon lookup runs only after setIconProvider has been called; before that, null
        // reaches setSourceInfo.
        setSourceInfo(model.sourceId, model.sourceName, model.showSource, iconProvider?.getIcon(model.sourceId))

        binding.subtitleText.text = model.subtitle
        binding.dateText.text = model.date
        binding.totalText.text = CurrencyFormatter.format(NumberUtils.toNumber(model.amount))

        // The sign is judged on the formatted text: any '-' in it, as in a result like -12,50,
        // selects the negative colour, and everything else gets the orders colour.
        val total = binding.totalText.text
        if (total.contains('-')) {
            binding.totalText.setTextColor(ContextCompat.getColor(context, R.color.negative_total))
        } else {
            binding.totalText.setTextColor(ContextCompat.getColor(context, R.color.estadoPedidos))
        }

        // When company info is visible and the order has no company, actions are shown at once and
        // the seller, device and condition checks below are skipped.
        if (MyApp.getInstance().settingsService.isCompanyInfoVisible()
            && model.order.empresa.isNullOrEmpty()
        ) {
            binding.actionsView.visibility = View.VISIBLE
            return
        }

        // On a phone this first branch hides actions when commercial actions are off or the order
        // is a return. On a tablet that part does not apply. On either device, a non-seller always
        // has them hidden.
        if ((!DeviceInfo.isTablet()
                    && (!!DeviceInfo.isTablet() || !isCommercialActionsEnabled || model.order.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION))
            || !isSeller
        ) {
            binding.actionsView.visibility = View.GONE
        } else if ((model.order.condition != ConditionOrder.CONFIRMED.id
                    && model.order.isReadyToSend
                    && model.order.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA)
        ) {
            // Reached when the order is ready to send, not confirmed and not a no-purchase
            // operation.
            binding.actionsView.visibility = View.VISIBLE
        } else {
            binding.actionsView.visibility = View.GONE
        }
    }

    fun updateBarWidth() {
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException.
        barWidth = SystemUtils.getDialogHeight(context as Activity)
    }

    private fun bindClickListener(model: HistoricalOrderItemData, position: Int) {
        binding.itemContainer.setOnClickListener { view ->
            handleItemClick(this, model, position, view)
        }
    }

    /**
     * Only the first true flag counts, in the order sent, saved, warning, loading. With none set,
     * the icon is hidden and given zero width so it takes no space.
     */
    fun setStatusIcon(isSent: Boolean, isSaved: Boolean, hasWarning: Boolean, isLoading: Boolean) {
        when {
            isSent -> {
                binding.statusIcon.setImageResource(R.mipmap.check_envio)
                showStatusIcon()
            }
            isSaved -> {
                binding.statusIcon.setImageResource(R.mipmap.check_guardado)
                showStatusIcon()
            }
            hasWarning -> {
                binding.statusIcon.setImageResource(R.mipmap.ic_warning_16)
                showStatusIcon()
            }
            isLoading -> {
                binding.statusIcon.setImageResource(R.drawable.loading_order)
                showStatusIcon()
            }
            else -> {
                binding.statusIcon.layoutParams.width = 0
                binding.statusIcon.visibility = View.GONE
                binding.statusIcon.requestLayout()
            }
        }
    }

    private fun bindLongClickListener(model: HistoricalOrderItemData, position: Int) {
        binding.itemContainer.setOnLongClickListener { view ->
            handleItemLongClick(this, model, position, view)
        }
    }

    private fun setSourceInfo(
        sourceId: Int,
        sourceName: String,
        showSource: Boolean,
        iconRes: Int?
    ) {
        // A source id of -1 or showSource false hides both the icon and the name.
        if (sourceId == -1 || !showSource) {
            binding.sourceIcon.layoutParams.width = 0
            binding.sourceIcon.visibility = View.GONE
            binding.sourceNameText.visibility = View.GONE
            return
        }

        // With a null resource, the image from an earlier bind remains.
        iconRes?.let { binding.sourceIcon.setImageResource(it) }
        binding.sourceIcon.layoutParams.width = barWidth
        binding.sourceIcon.visibility = View.VISIBLE

        // Only the BEES source shows a name label, built from the string resource, one space and
        // sourceName.
        if (sourceId == SourcePed360.BEES.id) {
            binding.sourceNameText.text = context.getString(R.string.pref_id_bees) + " " + sourceName
            binding.sourceNameText.visibility = View.VISIBLE
        } else {
            binding.sourceNameText.visibility = View.GONE
        }
    }

    private fun showStatusIcon() {
        binding.statusIcon.layoutParams.width = barWidth
        binding.statusIcon.visibility = View.VISIBLE
        binding.statusIcon.requestLayout()
    }

    fun setCallback(callbackInterface: IHistoricalOperationOrderCallback) {
        callback = callbackInterface
    }

    fun setIconProvider(iconProvider: SourceIconMapper) {
        this.iconProvider = iconProvider
    }

    fun setIsCommercialActionsEnabled(isCommercialActionsEnabled: Boolean) {
        this.isCommercialActionsEnabled = isCommercialActionsEnabled
    }

    fun setIsSeller(isSeller: Boolean) {
        this.isSeller = isSeller
    }

    companion object {

        private fun handleItemClick(
            view: HistoricalOperationOrderItemView,
            model: HistoricalOrderItemData,
            position: Int,
            v: View
        ) {
            val callback = view.callback
            callback?.onHistoricalOperationOrderClick(model, position)
        }

        private fun handleItemLongClick(
            view: HistoricalOperationOrderItemView,
            model: HistoricalOrderItemData,
            position: Int,
            v: View
        ): Boolean {
            // The menu anchors to the whole row root, aligned to its end edge.
            val popupMenu = PopupMenu(view.context, view.binding.root, Gravity.END)
            popupMenu.inflate(R.menu.m_historical_operation_orders)
            val menu = popupMenu.menu
            val mnu_repeat: MenuItem =
                menu.findItem(R.id.mnu_historical_operation_order_repetir)
            val mnuDelete: MenuItem = menu.findItem(R.id.mnu_historical_operation_order_borrar)
            // Repeat is hidden when status equals 3, and delete is hidden once the order reports
            // it was sent.
            mnu_repeat.isVisible = (model.status != 3)
            mnuDelete.isVisible = (!model.order.isSent())
            popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                handleMenuItemClick(view, model, position, item)
            })
            // The menu is shown for a seller on a non-BEES order, or on any phone. On a tablet, a
            // user who is not a seller, or any BEES order, gets no menu.
            if ((view.isSeller && model.sourceId != SourcePed360.BEES.id)|| !DeviceInfo.isTablet()) {
                popupMenu.show()
            }
            // Returns true even when no menu appeared, so the long press is consumed and no click
            // follows.
            return true
        }

        private fun handleMenuItemClick(
            view: HistoricalOperationOrderItemView,
            model: HistoricalOrderItemData,
            position: Int,
            item: MenuItem
        ): Boolean {
            // Each handled item forwards the row's model and position to the callback; with a null
            // callback the choice is dropped.
            when (item.itemId) {
                R.id.mnu_historical_operation_order_borrar -> {
                    val callback = view.callback
                    callback?.onHistoricalOperationOrderBorrarPedidoItemEvent(model, position)
                    return false
                }

                R.id.mnu_historical_operation_order_repetir -> {
                    val callback = view.callback
                    callback?.onHistoricalOperationOrderRepetirPedidoItemEvent(model, position)
                    return false
                }

                else -> return false
            }
        }
    }
}
