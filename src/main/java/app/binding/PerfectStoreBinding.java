/*
 * Gives typed final references to two buttons, an image, a progress bar and seven text views of
 * one store-summary layout, all assigned once in the constructor through v. There is no view-model
 * slot, so callers write to these views directly. The factories build the binding from a root made
 * by inf from the layout resource or from an existing view, passing a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout a_perfect_store. */
public class PerfectStoreBinding extends SimpleBinding {
public final android.widget.Button btnOpenWeb;
public final android.widget.Button btnOrder;
public final android.widget.ImageView imgStoreType;
/**
 * A ProgressBar, not a text view; whether it spins or shows a fraction depends on the layout's
 * attributes, not on this class.
 */
public final android.widget.ProgressBar progressUpdate;
public final android.widget.TextView txtGlobalDiscount;
public final android.widget.TextView txtLastUpdate;
public final android.widget.TextView txtObservaciones;
public final android.widget.TextView txtPortfolioPercent;
public final android.widget.TextView txtStoreObservation;
public final android.widget.TextView txtStoreType;
public final android.widget.TextView txtSubramo;
public PerfectStoreBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnOpenWeb=v(R.id.btn_open_web);
btnOrder=v(R.id.btn_order);
imgStoreType=v(R.id.img_store_type);
progressUpdate=v(R.id.progress_update);
txtGlobalDiscount=v(R.id.txt_global_discount);
txtLastUpdate=v(R.id.txt_last_update);
txtObservaciones=v(R.id.txt_observaciones);
txtPortfolioPercent=v(R.id.txt_portfolio_percent);
txtStoreObservation=v(R.id.txt_store_observation);
txtStoreType=v(R.id.txt_store_type);
txtSubramo=v(R.id.txt_subramo);
}
public static PerfectStoreBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static PerfectStoreBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new PerfectStoreBinding(null, inf(i, R.layout.a_perfect_store, p, a));}
public static PerfectStoreBinding bind(View v) {return new PerfectStoreBinding(null, v);}
}
