/*
 * Holds the four text views of a row_detail_of_discount row, code, description, promotion and
 * value, each assigned from v with its id when the binding is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_detail_of_discount. */
public class DiscountItemBinding extends SimpleBinding {
public final android.widget.TextView codeText;
public final android.widget.TextView descriptionText;
public final android.widget.TextView promotionText;
public final android.widget.TextView valueText;
public DiscountItemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
codeText=v(R.id.code_text);
descriptionText=v(R.id.description_text);
promotionText=v(R.id.promotion_text);
valueText=v(R.id.value_text);
}
/**
 * Inflates a detached row with no parent, so the root element's layout params are not applied from
 * any container.
 */
public static DiscountItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static DiscountItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new DiscountItemBinding(null, inf(i, R.layout.row_detail_of_discount, p, a));}
public static DiscountItemBinding bind(View v) {return new DiscountItemBinding(null, v);}
}
