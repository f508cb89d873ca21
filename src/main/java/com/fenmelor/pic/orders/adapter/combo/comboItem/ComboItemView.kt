/*
 * Shows one combo row. setUpComboItemView writes the model's title into the inflated row and wires
 * its confirm button, so a tap reports the model and its list position to the adapter callback.
 */
package com.fenmelor.pic.orders.adapter.combo.comboItem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.RowItemComboListBinding
import com.fenmelor.pic.orders.adapter.combo.ComboListLoadOrdersUIAdapter.IComboListAdapterCallback
import combos.ComboItem
import combos.ComboItemData

class ComboItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching so that init can add the row root as this frame's only child.
     */
    private val binding = RowItemComboListBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    private fun setupViewWithModel(model: ComboItem) {
        binding.titleText.text = model.title
    }

    private fun bindClickListener(callback: IComboListAdapterCallback, position: Int, model: ComboItem) {
        // Each bind replaces the earlier listener, so a recycled view reports only the latest
        // model and position.
        binding.confirmButton.setOnClickListener { view ->
            handleClick(callback, model, position, view)
        }
    }

    fun setUpComboItemView(data: ComboItemData) {
        setupViewWithModel(data.model)
        bindClickListener(data.callback, data.position, data.model)
        requestLayout()
    }

    companion object {
        private fun handleClick(
            callback: IComboListAdapterCallback,
            model: ComboItem,
            position: Int,
            view: View
        ) {
            callback.onComboListLoadOrdersUIAdapterClick(model, position)
        }
    }
}
