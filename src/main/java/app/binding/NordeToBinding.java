/*
 * Collects the views of a profile volume page: an image, a list, two tab strips, two pagers, and
 * two texts named for real and trend values. Each handle is fixed in the constructor. A view model
 * reference can be attached afterwards and read back by callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_profile_pdv_volumen_general_page. */
public class NordeToBinding extends SimpleBinding {
public final android.widget.ImageView imageView;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public final com.google.android.material.tabs.TabLayout tabLayout;
public final com.google.android.material.tabs.TabLayout tabLayoutVolumen;
public final android.widget.TextView textReal;
public final android.widget.TextView textTendencia;
/**
 * The two pagers and the two tab strips are independent fields, and nothing here links a tab strip
 * to a pager, so any such link must be made by the caller.
 */
public final androidx.viewpager2.widget.ViewPager2 viewPager;
public final androidx.viewpager2.widget.ViewPager2 viewPagerVolumen;
public NordeToBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
imageView=v(R.id.imageView);
recyclerView=v(R.id.recycler_view);
tabLayout=v(R.id.tab_layout);
tabLayoutVolumen=v(R.id.tab_layout_volumen);
textReal=v(R.id.text_real);
textTendencia=v(R.id.text_tendencia);
viewPager=v(R.id.view_pager);
viewPagerVolumen=v(R.id.view_pager_volumen);
}
/**
 * Held as a plain Object and only stored by the setter. No view here is refreshed when it changes,
 * so any screen update must be done by the caller.
 */
private Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static NordeToBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Uses the volume page layout with a null component, the same as every factory in this class.
 */
public static NordeToBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new NordeToBinding(null, inf(i, R.layout.fragment_profile_pdv_volumen_general_page, p, a));}
public static NordeToBinding bind(View v) {return new NordeToBinding(null, v);}
}
