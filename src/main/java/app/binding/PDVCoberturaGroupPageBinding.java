/*
 * Binds a coverage page grouped by business unit: a search field with a clear control, a filter
 * icon, success and total percentage texts, an info icon and the business unit list. Handles are
 * resolved once in the constructor. A coverage view model can be stored and read back separately.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout pdv_cobertura_group_page. */
public class PDVCoberturaGroupPageBinding extends SimpleBinding {
/**
 * btClearText and pdvCoberturaInfoIcon are plain View handles, so without a cast only generic View
 * methods, such as click listeners and visibility, apply.
 */
public final android.view.View btClearText;
public final android.widget.ImageView filtersBu;
public final android.widget.TextView pdvBuSuccessPercentage;
public final android.widget.TextView pdvBuTotalPercentage;
public final androidx.recyclerview.widget.RecyclerView pdvBusinessUnitRecycler;
public final android.view.View pdvCoberturaInfoIcon;
public final android.widget.EditText searchView;
public PDVCoberturaGroupPageBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btClearText=v(R.id.bt_clear_text);
filtersBu=v(R.id.filters_bu);
pdvBuSuccessPercentage=v(R.id.pdv_bu_success_percentage);
pdvBuTotalPercentage=v(R.id.pdv_bu_total_percentage);
pdvBusinessUnitRecycler=v(R.id.pdv_business_unit_recycler);
pdvCoberturaInfoIcon=v(R.id.pdv_cobertura_info_icon);
searchView=v(R.id.search_view);
}
/**
 * Stored under its own name, coberturaViewModel, not viewModel as in other bindings here. Nothing
 * in this class reads it, so setting it updates no view.
 */
private Object mCoberturaViewModel;
public void setCoberturaViewModel(Object x){mCoberturaViewModel=x;}
public Object getCoberturaViewModel(){return mCoberturaViewModel;}
public static PDVCoberturaGroupPageBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static PDVCoberturaGroupPageBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new PDVCoberturaGroupPageBinding(null, inf(i, R.layout.pdv_cobertura_group_page, p, a));}
public static PDVCoberturaGroupPageBinding bind(View v) {return new PDVCoberturaGroupPageBinding(null, v);}
}
