/*
 * Binds a daily client detail row that exposes no view fields, so callers reach its views only
 * through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_bees_detail_client_daily. */
public class RowBeesDetailClientDailyBinding extends SimpleBinding {
/**
 * Only tags the root; no view is looked up.
 */
public RowBeesDetailClientDailyBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static RowBeesDetailClientDailyBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * With a parent and attach true, the added child becomes the root, not the parent.
 */
public static RowBeesDetailClientDailyBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RowBeesDetailClientDailyBinding(null, inf(i, R.layout.row_bees_detail_client_daily, p, a));}
public static RowBeesDetailClientDailyBinding bind(View v) {return new RowBeesDetailClientDailyBinding(null, v);}
}
