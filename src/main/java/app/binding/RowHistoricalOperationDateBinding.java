/*
 * Binds a historical operation date row that exposes no view fields; its views are reached only
 * through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_historical_operation_date. */
public class RowHistoricalOperationDateBinding extends SimpleBinding {
/**
 * Only tags the root via SimpleBinding.
 */
public RowHistoricalOperationDateBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static RowHistoricalOperationDateBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * When attached, the binding wraps the child just added to p, not p itself.
 */
public static RowHistoricalOperationDateBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RowHistoricalOperationDateBinding(null, inf(i, R.layout.row_historical_operation_date, p, a));}
public static RowHistoricalOperationDateBinding bind(View v) {return new RowHistoricalOperationDateBinding(null, v);}
}
