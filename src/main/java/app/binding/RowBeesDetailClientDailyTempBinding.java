/*
 * Binds a temporary variant of the daily client detail row with no view fields, so callers search
 * getRoot() for any views they need.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_bees_detail_client_daily_temp. */
public class RowBeesDetailClientDailyTempBinding extends SimpleBinding {
/**
 * Only tags the root through SimpleBinding; nothing else is stored.
 */
public RowBeesDetailClientDailyTempBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static RowBeesDetailClientDailyTempBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * When attached to p, the root is the child just added to p.
 */
public static RowBeesDetailClientDailyTempBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RowBeesDetailClientDailyTempBinding(null, inf(i, R.layout.row_bees_detail_client_daily_temp, p, a));}
public static RowBeesDetailClientDailyTempBinding bind(View v) {return new RowBeesDetailClientDailyTempBinding(null, v);}
}
