/*
 * Exposes the RecyclerView and the two TextViews of layout
 * fragment_historical_operation_date_list; all three are set by id in the constructor and
 * read-only afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_historical_operation_date_list. */
public class HistoricalOperationDateListBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView historicalDatesList;
public final android.widget.TextView operationsCount;
public final android.widget.TextView totalAmount;
/**
 * All three fields are final, so a binding always points at the views under the root it was built
 * with. A new root needs a new binding from bind.
 */
public HistoricalOperationDateListBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
historicalDatesList=v(R.id.historical_dates_list);
operationsCount=v(R.id.operations_count);
totalAmount=v(R.id.total_amount);
}
public static HistoricalOperationDateListBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static HistoricalOperationDateListBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new HistoricalOperationDateListBinding(null, inf(i, R.layout.fragment_historical_operation_date_list, p, a));}
public static HistoricalOperationDateListBinding bind(View v) {return new HistoricalOperationDateListBinding(null, v);}
}
