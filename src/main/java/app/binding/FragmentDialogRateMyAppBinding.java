/*
 * Holds direct references to the rate-my-app dialog's buttons, texts and its action and loading
 * layouts, resolved once in the constructor. The view model is a plain public field with no setter
 * logic. Instances come from inflating fragment_dialog_rate_my_app or from bind on an existing
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_dialog_rate_my_app. */
public class FragmentDialogRateMyAppBinding extends SimpleBinding {
public final android.widget.Button btnDismiss;
public final android.widget.TextView btnExit;
public final android.widget.Button btnFinish;
public final android.widget.Button btnSend;
public final android.widget.Button btnStart;
public final android.widget.LinearLayout layoutActions;
public final android.widget.LinearLayout layoutLoading;
public final android.widget.TextView txtMessage;
public final android.widget.TextView txtTitle;
/**
 * Assigned directly by callers; nothing in this class reads it or updates views when it changes.
 */
public com.fenmelor.encuestas.ratemyapp.RateMyAppViewModel viewModel;
public FragmentDialogRateMyAppBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnDismiss=v(R.id.btn_dismiss);
btnExit=v(R.id.btn_exit);
btnFinish=v(R.id.btn_finish);
btnSend=v(R.id.btn_send);
btnStart=v(R.id.btn_start);
layoutActions=v(R.id.layout_actions);
layoutLoading=v(R.id.layout_loading);
txtMessage=v(R.id.txt_message);
txtTitle=v(R.id.txt_title);
}
public static FragmentDialogRateMyAppBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Passes the parent and attach flag through to inf unchanged; the one-argument overload supplies
 * null and false.
 */
public static FragmentDialogRateMyAppBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentDialogRateMyAppBinding(null, inf(i, R.layout.fragment_dialog_rate_my_app, p, a));}
public static FragmentDialogRateMyAppBinding bind(View v) {return new FragmentDialogRateMyAppBinding(null, v);}
}
