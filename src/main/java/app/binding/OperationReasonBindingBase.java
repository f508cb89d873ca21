/*
 * Defines the typed view handles of a reason-not-buying row as an abstract data binding; its
 * concrete subclass supplies the four views through the constructor. Inflation goes through the
 * data-binding library with the default component, while bind builds OperationReasonBinding
 * directly over an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout row_reason_not_buying; OperationReasonBinding finds them. */
public abstract class OperationReasonBindingBase extends ViewDataBinding {
public final android.widget.LinearLayout layEstadosAcciones2;
public final android.widget.LinearLayout panelOperationColors;
public final androidx.constraintlayout.widget.ConstraintLayout panelOperationReasonNotBuying;
public final android.widget.TextView tvReasonNotBuying;
/**
 * n is handed to ViewDataBinding as the count of observed local fields. The four views arrive
 * already located, so this class does no lookup of its own.
 */
protected OperationReasonBindingBase(Object c, View root, int n, android.widget.LinearLayout layEstadosAcciones2, android.widget.LinearLayout panelOperationColors, androidx.constraintlayout.widget.ConstraintLayout panelOperationReasonNotBuying, android.widget.TextView tvReasonNotBuying) {
super(c, root, n);
this.layEstadosAcciones2=layEstadosAcciones2;this.panelOperationColors=panelOperationColors;this.panelOperationReasonNotBuying=panelOperationReasonNotBuying;this.tvReasonNotBuying=tvReasonNotBuying;

}
public static OperationReasonBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * inflateInternal lets the data-binding mapper create the binding class registered for
 * row_reason_not_buying, using the default component so that globally set binding adapters apply.
 */
public static OperationReasonBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.row_reason_not_buying, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Skips the mapper and always yields OperationReasonBinding, passing it the default component,
 * typed as this base.
 */
public static OperationReasonBindingBase bind(View v) {return new OperationReasonBinding(DataBindingUtil.getDefaultComponent(), v);}
}
