/*
 * Shows promotions as cards in a RecyclerView and reports card taps through the two callbacks
 * given to the constructor. setItems fills the internal list and redraws. onBindViewHolder fills
 * each card's texts, colour and icon visibility from one OrderPromotionBase. Top-quantity
 * promotions also get a styled note, and taps pass their level. ART_COMBO promotions pass their
 * note as the combo id.
 */
package app.articlelist.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.ScrollingMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromotionBindingBase
import app.promotion.OrderPromotionBase
import com.fenmelor.pic.model.orders.orderPromotion.OrderPromotionTopQuantity
import com.fenmelor.pic.model.orders.orderPromotion.OrderPromotionType
import app.promotion.OrderPromotionWithNote

/**
 * quantityEvent gets a top-quantity promotion's level as text, and comboCodArtEvent gets an
 * ART_COMBO promotion's note.
 */
class PromotionAdapter(
    private val quantityEvent: (String) -> Unit,
    private val comboCodArtEvent: (String) -> Unit
) : RecyclerView.Adapter<ReasonViewHolder>() {
    /**
     * This is reassigned on every inflate, so it only holds the most recently created card's
     * binding; binding code reads holder.binding instead.
     */
    lateinit var binding: PromotionBindingBase
    private val listValues = ArrayList<OrderPromotionBase>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = PromotionBindingBase.inflate(layoutInflater, parent, false)
        return ReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val obj = listValues[position]
        holder.binding.descriptionText.text = obj.description
        // Makes a long description scroll inside its own text view.
        holder.binding.descriptionText.movementMethod = ScrollingMovementMethod()
        holder.binding.maxDiscountText.text = obj.maxDiscount
        holder.binding.principalPromotionText.text = obj.principalPromotion

        // color must be a non-null colour resource id, because it is resolved against the card's
        // context.
        holder.binding.colorIndicator.setColorFilter(
            ContextCompat.getColor(
                holder.itemView.context,
                obj.color!!))

        val isOrderPromotionTopQuantity = obj is OrderPromotionTopQuantity
        // The text is cleared for other types, so a recycled card never keeps an old note.
        holder.binding.quantityNoteText.text = if (isOrderPromotionTopQuantity) {
            val noteText = (obj as OrderPromotionTopQuantity).note!!
            formatQuantityText(noteText)
        } else ""

        // Both checks run on every tap, and any other promotion type makes the tap do nothing.
        holder.binding.promotionCard.setOnClickListener {
            if (isOrderPromotionTopQuantity) {
                val quantity = (obj as OrderPromotionTopQuantity).level!!
                quantityEvent.invoke(quantity.toString())
            }
            if (obj.type == OrderPromotionType.ART_COMBO) {
                // An ART_COMBO item is cast to OrderPromotionWithNote, so its class must extend
                // that type.
                val idCombo = (obj as OrderPromotionWithNote).note!!
                comboCodArtEvent.invoke(idCombo)
            }
        }

        // The detail icon shows only on cards whose tap fires a callback.
        holder.binding.detailIcon.visibility =
            if (isOrderPromotionTopQuantity || obj.type == OrderPromotionType.ART_COMBO) View.VISIBLE else View.GONE
        holder.binding.taxesIncludedLabel.visibility =
            if (obj.hasTaxesIncluded) View.VISIBLE else View.GONE
    }

    /**
     * Bold and 1.2× size cover the text from the first space up to six characters before the end.
     * The note must contain a space and be long enough for that range to be valid. For example, a
     * 20-character note whose first space is at index 3 gets styled over indices 3 to 13.
     */
    fun formatQuantityText(text: String): Spannable {
        val firstSpaceIndex = text.indexOf(" ")
        val spannable = SpannableStringBuilder(text)

        spannable.setSpan(StyleSpan(Typeface.BOLD), firstSpaceIndex, text.length - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(RelativeSizeSpan(1.2f), firstSpaceIndex, text.length - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    override fun getItemCount(): Int {
        return listValues.size
    }

    /**
     * A null list keeps the current items but still redraws everything.
     */
    fun setItems(items: List<OrderPromotionBase>?) {
        if (items != null) {
            listValues.clear()
            listValues.addAll(items)
        }
        notifyDataSetChanged()
    }
}

/** Holds one promotion card. */
class ReasonViewHolder(val binding: PromotionBindingBase) : RecyclerView.ViewHolder(binding.root)
