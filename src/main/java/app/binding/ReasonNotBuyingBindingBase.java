/*
 * Declares a card, a recycler view and a text view of a not-buying-reason list layout, which a
 * subclass supplies through the protected constructor. inflate builds the binding through the
 * data-binding library with the default component, and bind creates ReasonNotBuyingBinding
 * directly on an existing root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout fragment_reason_not_buying_list; ReasonNotBuyingBinding finds them. */
public abstract class ReasonNotBuyingBindingBase extends ViewDataBinding {
public final androidx.cardview.widget.CardView cardViewHistoricalOperationReasonNotBuying;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public final android.widget.TextView textView7;
protected ReasonNotBuyingBindingBase(Object c, View root, int n, androidx.cardview.widget.CardView cardViewHistoricalOperationReasonNotBuying, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textView7) {
super(c, root, n);
this.cardViewHistoricalOperationReasonNotBuying=cardViewHistoricalOperationReasonNotBuying;this.recyclerView=recyclerView;this.textView7=textView7;

}
/**
 * Passes a null parent and false for attaching, so the root comes back detached and the caller
 * must add it to a container.
 */
public static ReasonNotBuyingBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ReasonNotBuyingBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.fragment_reason_not_buying_list, p, a, DataBindingUtil.getDefaultComponent());}
public static ReasonNotBuyingBindingBase bind(View v) {return new ReasonNotBuyingBinding(DataBindingUtil.getDefaultComponent(), v);}
}
