/*
 * Holds typed handles for an order detail sub-item row: two guidelines, the root constraint
 * layout, and four texts for date, operation type, order number and detail. The abstract class
 * receives all seven views from its subclass constructor. Inflating goes through the data-binding
 * mapper, while bind constructs OrderSummaryBinding directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout row_order_detail_subitem; OrderSummaryBinding finds them. */
public abstract class OrderDetailsItemBinding extends ViewDataBinding {
public final androidx.constraintlayout.widget.Guideline guideline1;
public final androidx.constraintlayout.widget.Guideline guideline2;
public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
public final android.widget.TextView dateText;
public final android.widget.TextView operationTypeText;
public final android.widget.TextView orderNumberText;
public final android.widget.TextView detailText;
/**
 * Assigns the seven final fields once, in parameter order. Four parameters share the TextView
 * type, so a subclass passing them in a different order would compile yet swap, for example, the
 * date and order number texts.
 */
protected OrderDetailsItemBinding(Object c, View root, int n, androidx.constraintlayout.widget.Guideline guideline1, androidx.constraintlayout.widget.Guideline guideline2, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, android.widget.TextView dateText, android.widget.TextView operationTypeText, android.widget.TextView orderNumberText, android.widget.TextView detailText) {
super(c, root, n);
this.guideline1=guideline1;this.guideline2=guideline2;this.layoutRoot=layoutRoot;this.dateText=dateText;this.operationTypeText=operationTypeText;this.orderNumberText=orderNumberText;this.detailText=detailText;

}
public static OrderDetailsItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The default component is passed so that binding adapters configured globally take part when this
 * row is inflated.
 */
public static OrderDetailsItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.row_order_detail_subitem, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Returns OrderSummaryBinding, the subclass that locates these views, typed as the base so callers
 * see only the seven handles.
 */
public static OrderDetailsItemBinding bind(View v) {return new OrderSummaryBinding(DataBindingUtil.getDefaultComponent(), v);}
}
