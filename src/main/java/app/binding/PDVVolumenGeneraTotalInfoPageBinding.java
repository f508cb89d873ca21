/*
 * Holds a tab layout, a view pager and two text views of one layout as public final fields, each
 * set once in the constructor through v with this layout's ids, plus an untyped view-model slot.
 * The static factories hand the constructor either a root produced by inf from the layout resource
 * or an existing view, and each passes a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_profile_pdv_volumen_general_tab_total. */
public class PDVVolumenGeneraTotalInfoPageBinding extends SimpleBinding {
public final com.google.android.material.tabs.TabLayout tabLayoutVolumen;
public final androidx.viewpager2.widget.ViewPager2 viewPagerVolumen;
public final android.widget.TextView volumenReal;
public final android.widget.TextView volumenTotal;
public PDVVolumenGeneraTotalInfoPageBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
tabLayoutVolumen=v(R.id.tab_layout_volumen);
viewPagerVolumen=v(R.id.view_pager_volumen);
volumenReal=v(R.id.volumen_real);
volumenTotal=v(R.id.volumen_total);
}
/**
 * Only stored and returned; nothing in this class reads it, and setting it does not refresh any
 * view.
 */
private Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static PDVVolumenGeneraTotalInfoPageBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static PDVVolumenGeneraTotalInfoPageBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new PDVVolumenGeneraTotalInfoPageBinding(null, inf(i, R.layout.fragment_profile_pdv_volumen_general_tab_total, p, a));}
public static PDVVolumenGeneraTotalInfoPageBinding bind(View v) {return new PDVVolumenGeneraTotalInfoPageBinding(null, v);}
}
