/*
 * Binds fragment_avance_focos_detail to its tab layout and ViewPager2, both looked up directly on
 * the root in the constructor, with inflate and bind factories that pass a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.fenmelor.axum2.R;
import com.google.android.material.tabs.TabLayout;
/** Binding of layout fragment_avance_focos_detail. */
public class FragmentAvanceFocosDetailBinding extends SimpleBinding {
public final TabLayout tabLayout;
public final ViewPager2 viewPager;
public FragmentAvanceFocosDetailBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
// findViewById returns null for an absent id, and a view of another class fails the implicit cast
// here with ClassCastException.
tabLayout = root.findViewById(R.id.tab_layout);
viewPager = root.findViewById(R.id.view_pager);
}
public static FragmentAvanceFocosDetailBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentAvanceFocosDetailBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentAvanceFocosDetailBinding(null, inf(i, R.layout.fragment_avance_focos_detail, p, a));}
public static FragmentAvanceFocosDetailBinding bind(View v) {return new FragmentAvanceFocosDetailBinding(null, v);}
}
