/*
 * Renders one discount row from a DiscountItemModel. setUpDiscountItemView fills the four texts,
 * and the promotion line gets a coloured prefix chosen from the manual, unauthorized and
 * free-of-charge flags. It then resets every text to the layout's colours and normal weight before
 * repainting them for unsupported or unauthorized discounts. Because the reset runs on each bind,
 * styling from a row shown earlier never carries into the next.
 */
package com.fenmelor.pic.orders.adapter.discount.discountItem

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.DiscountItemBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.enums.DiscountType
import app.discount.model.DiscountItemData
import app.discount.model.DiscountItemModel

class DiscountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DiscountItemBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Read before any setTextColor call, so it holds the layout's original colour state list that
     * the reset restores.
     */
    private val defaultTextColors = binding.codeText.textColors

    init {
        addView(binding.root)
    }

    private fun setupViewWithModel(model: DiscountItemModel) {
        // Flags are tested in order: manual first (free-of-charge or not), then unauthorized, then
        // automatic free-of-charge. With none set, the plain detail is shown without a prefix.
        binding.promotionText.text = if (model.isManual) {
            if (model.isFreeOfCharge) {
                buildPromotionText(model.detail, R.string.order_item_manual_free_of_charge_promotion_text, R.color.free_of_charge_discount)
            } else {
                buildPromotionText(model.detail, R.string.order_item_manual_promotion_text, R.color.manual_discount)
            }
        } else if (model.isUnauthorized) {
            buildPromotionText(model.detail, R.string.order_item_unauthorized_promotion_text, R.color.unsupported_discount)
        } else if (model.isFreeOfCharge) {
            buildPromotionText(model.detail, R.string.order_item_automatic_free_of_charge_promotion_text, R.color.free_of_charge_discount)
        } else model.detail

        binding.descriptionText.text = model.description
        binding.valueText.text = model.amount
        binding.codeText.text = model.code

        // A reused view first loses the colours and bold of the discount it showed before.
        for (text in listOf(binding.promotionText, binding.descriptionText, binding.valueText, binding.codeText)) {
            text.setTextColor(defaultTextColors)
            text.setTypeface(Typeface.create(text.typeface, Typeface.NORMAL))
        }

        // Unauthorized is applied after this, so a discount that is both takes the unauthorized
        // colour and bold.
        if (model.type == DiscountType.UNSUPPORTED_ACTION.id) {
            setAllTextColors(R.color.unsupported_discount)
        }

        if (model.isUnauthorized) {
            setAllTextColors(R.color.unauthorized_discount)
            applyBoldTypeface()
        }
    }

    private fun setAllTextColors(colorRes: Int) {
        binding.promotionText.setTextColor(ContextCompat.getColor(context, colorRes))
        binding.descriptionText.setTextColor(ContextCompat.getColor(context, colorRes))
        binding.valueText.setTextColor(ContextCompat.getColor(context, colorRes))
        binding.codeText.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Joins the resource prefix and the text with one space and colours only the prefix. With a
     * five-character prefix the span covers indices 0 to 5, leaving the space and the text in the
     * view's normal colour.
     */
    private fun buildPromotionText(text: String, stringRes: Int, colorRes: Int): SpannableString {
        val prefix = resources.getString(stringRes)
        val fullText = "$prefix $text"
        val spannable = SpannableString(fullText)

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            0,
            prefix.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun applyBoldTypeface() {
        // Bolds on top of the current typeface, so it relies on the normal-weight reset in
        // setupViewWithModel having run first.
        binding.promotionText.setTypeface(binding.promotionText.typeface, Typeface.BOLD)
        binding.descriptionText.setTypeface(binding.descriptionText.typeface, Typeface.BOLD)
        binding.valueText.setTypeface(binding.valueText.typeface, Typeface.BOLD)
        binding.codeText.setTypeface(binding.codeText.typeface, Typeface.BOLD)
    }

    fun setUpDiscountItemView(data: DiscountItemData) {
        setupViewWithModel(data.model)
        requestLayout()
    }
}
