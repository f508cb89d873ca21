/*
 * Gives typed access to two pie charts, a tab layout, a view pager and four text views of one
 * layout, each assigned once in the constructor through v with this layout's ids. An Object-typed
 * view-model slot sits beside them. The static factories build the binding either from a root that
 * inf produces from the layout resource or from a view that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_profile_pdv_volumen_general_tab_un. */
public class PDVVolumenGeneralInfoPageBinding extends SimpleBinding {
public final com.github.mikephil.charting.charts.PieChart mChartInner;
public final com.github.mikephil.charting.charts.PieChart mChartOuter;
public final com.google.android.material.tabs.TabLayout tabLayoutVolumen;
public final android.widget.TextView tvGroupProductName;
public final android.widget.TextView tvReal;
public final android.widget.TextView tvTarget;
public final android.widget.TextView tvTendencia;
public final androidx.viewpager2.widget.ViewPager2 viewPagerVolumen;
/**
 * The component argument goes to the superclass untouched, and both factories below pass null for
 * it.
 */
public PDVVolumenGeneralInfoPageBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
mChartInner=v(R.id.mChartInner);
mChartOuter=v(R.id.mChartOuter);
tabLayoutVolumen=v(R.id.tab_layout_volumen);
tvGroupProductName=v(R.id.tv_group_product_name);
tvReal=v(R.id.tv_real);
tvTarget=v(R.id.tv_target);
tvTendencia=v(R.id.tv_tendencia);
viewPagerVolumen=v(R.id.view_pager_volumen);
}
/**
 * Plain untyped holder: the setter neither checks the type nor updates any view.
 */
private Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static PDVVolumenGeneralInfoPageBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static PDVVolumenGeneralInfoPageBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new PDVVolumenGeneralInfoPageBinding(null, inf(i, R.layout.fragment_profile_pdv_volumen_general_tab_un, p, a));}
public static PDVVolumenGeneralInfoPageBinding bind(View v) {return new PDVVolumenGeneralInfoPageBinding(null, v);}
}
