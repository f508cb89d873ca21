/*
 * Holds the three views of the fragment_avance_volumen layout: a loading progress bar, a TabLayout
 * and a ViewPager2. It also keeps an untyped view model. The view model is only stored and
 * returned here; setting it causes no rebinding in this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_volumen. */
public class AvanceVolumenBinding extends SimpleBinding {
public final androidx.core.widget.ContentLoadingProgressBar loadingView;
public final com.google.android.material.tabs.TabLayout tabLayout;
public final androidx.viewpager2.widget.ViewPager2 viewPager;
public AvanceVolumenBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
// The id loadingView is camel case, unlike the snake case ids tab_layout and view_pager.
loadingView=v(R.id.loadingView);
tabLayout=v(R.id.tab_layout);
viewPager=v(R.id.view_pager);
}
/**
 * Starts as null until setViewModel is called, and getViewModel returns null before then.
 */
private Object mViewModel;
/**
 * Any object is accepted, so callers must cast what getViewModel returns.
 */
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static AvanceVolumenBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static AvanceVolumenBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new AvanceVolumenBinding(null, inf(i, R.layout.fragment_avance_volumen, p, a));}
/**
 * Wraps an existing root; the ids loadingView, tab_layout and view_pager must be present under it.
 */
public static AvanceVolumenBinding bind(View v) {return new AvanceVolumenBinding(null, v);}
}
