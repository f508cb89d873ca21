/*
 * Declares nine views of a promotion card layout: a clients area, the card itself, two images and
 * five text views. A subclass finds them and hands them to the protected constructor. inflate goes
 * through the data-binding library with the default component and returns whatever binding it maps
 * to that layout, typed as this class. bind instead constructs PromotionBinding directly on an
 * existing root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout item_info_descuento; PromotionBinding finds them. */
public abstract class PromotionBindingBase extends ViewDataBinding {
public final androidx.constraintlayout.widget.ConstraintLayout clientsArea;
public final androidx.cardview.widget.CardView promotionCard;
public final android.widget.ImageView colorIndicator;
public final android.widget.ImageView detailIcon;
public final android.widget.TextView principalPromotionText;
public final android.widget.TextView maxDiscountText;
public final android.widget.TextView descriptionText;
public final android.widget.TextView taxesIncludedLabel;
public final android.widget.TextView quantityNoteText;
/**
 * Arguments must follow field order. Five of them are TextViews in a row, so swapping two compiles
 * but binds the wrong view.
 */
protected PromotionBindingBase(Object c, View root, int n, androidx.constraintlayout.widget.ConstraintLayout clientsArea, androidx.cardview.widget.CardView promotionCard, android.widget.ImageView colorIndicator, android.widget.ImageView detailIcon, android.widget.TextView principalPromotionText, android.widget.TextView maxDiscountText, android.widget.TextView descriptionText, android.widget.TextView taxesIncludedLabel, android.widget.TextView quantityNoteText) {
super(c, root, n);
this.clientsArea=clientsArea;this.promotionCard=promotionCard;this.colorIndicator=colorIndicator;this.detailIcon=detailIcon;this.principalPromotionText=principalPromotionText;this.maxDiscountText=maxDiscountText;this.descriptionText=descriptionText;this.taxesIncludedLabel=taxesIncludedLabel;this.quantityNoteText=quantityNoteText;

}
public static PromotionBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * inflateInternal's generic result is cast to this return type, so a mapper entry for this layout
 * that is not a subclass fails with ClassCastException.
 */
public static PromotionBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.item_info_descuento, p, a, DataBindingUtil.getDefaultComponent());}
public static PromotionBindingBase bind(View v) {return new PromotionBinding(DataBindingUtil.getDefaultComponent(), v);}
}
