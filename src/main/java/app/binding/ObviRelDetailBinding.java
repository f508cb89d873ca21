/*
 * Exposes the controls of a detail screen: a search field with a clear control, a tab strip, a
 * list, empty, info and message texts, and several rows of filter buttons whose names group them
 * into clients, daily, monthly and numbered sets. The constructor resolves all 33 handles in one
 * pass against the root. A view model can be set and read back, but it is not applied to any view
 * here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_bees_detail. */
public class ObviRelDetailBinding extends SimpleBinding {
/**
 * clearText, emptyText, info, relative and up2relative are typed only as View, so callers must
 * cast them to reach any widget-specific method.
 */
public final android.view.View clearText;
public final android.widget.Button clientsAllFilter;
public final android.widget.Button clientsDoneFilter;
public final android.widget.Button clientsFifthFilter;
public final android.widget.Button clientsFourthFilter;
public final android.widget.Button clientsPendingFilter;
public final android.widget.Button clientsThirdFilter;
public final android.widget.Button dailyAllFilter;
public final android.widget.Button dailyDoneFilter;
/**
 * dailyDoneFilter2 and dailyPendingFilter2 are bound to their own ids, separate from
 * dailyDoneFilter and dailyPendingFilter. A change made to one button therefore does not carry
 * over to its counterpart.
 */
public final android.widget.Button dailyDoneFilter2;
public final android.widget.Button dailyPendingFilter;
public final android.widget.Button dailyPendingFilter2;
public final android.view.View emptyText;
public final android.view.View info;
public final android.widget.TextView message;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public final android.view.View relative;
/**
 * A plain EditText, not a SearchView widget despite its name, so text changes are observed with a
 * text watcher rather than a query listener.
 */
public final android.widget.EditText searchView;
public final com.google.android.material.tabs.TabLayout tabs;
public final android.widget.TextView texto;
public final android.view.View up2relative;
/**
 * The upfilter buttons are MaterialButton, while the clients and daily filters are plain Button,
 * so MaterialButton features such as checkable state and icons apply only to the upfilter set.
 */
public final com.google.android.material.button.MaterialButton upfilterBtn1DailyCcc;
public final com.google.android.material.button.MaterialButton upfilterBtn1Monthly;
public final com.google.android.material.button.MaterialButton upfilterBtn2;
public final com.google.android.material.button.MaterialButton upfilterBtn2DailyCcc;
public final com.google.android.material.button.MaterialButton upfilterBtn2Monthly;
public final com.google.android.material.button.MaterialButton upfilterBtn3;
public final com.google.android.material.button.MaterialButton upfilterBtn3DailyCcc;
public final com.google.android.material.button.MaterialButton upfilterBtn4;
public final com.google.android.material.button.MaterialButton upfilterBtn4Daily;
public final com.google.android.material.button.MaterialButton upfilterBtn5;
public final com.google.android.material.button.MaterialButton upfilterBtn5Daily;
public final com.google.android.material.button.MaterialButton upfilterButtons3;
/**
 * Each final field is assigned exactly once here. No lookup depends on another, so their order is
 * free.
 */
public ObviRelDetailBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
clearText=v(R.id.clear_text);
clientsAllFilter=v(R.id.clients_all_filter);
clientsDoneFilter=v(R.id.clients_done_filter);
clientsFifthFilter=v(R.id.clients_fifth_filter);
clientsFourthFilter=v(R.id.clients_fourth_filter);
clientsPendingFilter=v(R.id.clients_pending_filter);
clientsThirdFilter=v(R.id.clients_third_filter);
dailyAllFilter=v(R.id.daily_all_filter);
dailyDoneFilter=v(R.id.daily_done_filter);
dailyDoneFilter2=v(R.id.daily_done_filter2);
dailyPendingFilter=v(R.id.daily_pending_filter);
dailyPendingFilter2=v(R.id.daily_pending_filter2);
emptyText=v(R.id.empty_text);
info=v(R.id.info);
message=v(R.id.message);
recyclerView=v(R.id.recycler_view);
relative=v(R.id.relative);
searchView=v(R.id.search_view);
tabs=v(R.id.tabs);
texto=v(R.id.texto);
up2relative=v(R.id.up2relative);
upfilterBtn1DailyCcc=v(R.id.upfilter_btn1_daily_ccc);
upfilterBtn1Monthly=v(R.id.upfilter_btn1_monthly);
upfilterBtn2=v(R.id.upfilter_btn2);
upfilterBtn2DailyCcc=v(R.id.upfilter_btn2_daily_ccc);
upfilterBtn2Monthly=v(R.id.upfilter_btn2_monthly);
upfilterBtn3=v(R.id.upfilter_btn3);
upfilterBtn3DailyCcc=v(R.id.upfilter_btn3_daily_ccc);
upfilterBtn4=v(R.id.upfilter_btn4);
upfilterBtn4Daily=v(R.id.upfilter_btn4_daily);
upfilterBtn5=v(R.id.upfilter_btn5);
upfilterBtn5Daily=v(R.id.upfilter_btn5_daily);
upfilterButtons3=v(R.id.upfilter_buttons3);
}
/**
 * Only stored by the setter and returned by the getter. Nothing in this class reads it, so setting
 * it changes no view.
 */
private Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static ObviRelDetailBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Inflates fragment_bees_detail, the layout whose ids the constructor looks up.
 */
public static ObviRelDetailBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ObviRelDetailBinding(null, inf(i, R.layout.fragment_bees_detail, p, a));}
public static ObviRelDetailBinding bind(View v) {return new ObviRelDetailBinding(null, v);}
}
