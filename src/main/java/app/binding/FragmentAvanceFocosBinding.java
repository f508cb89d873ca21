/*
 * Holds the ViewPager2 and TabLayout of the fragment_avance_focos layout and inflates that layout
 * through data binding. This class does not connect the tabs to the pager pages; that link has to
 * be made by the code that owns the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.axum2.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAvanceFocosBinding extends androidx.databinding.ViewDataBinding {
    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    public FragmentAvanceFocosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 viewPager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }


    public static FragmentAvanceFocosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAvanceFocosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires the binding registered for fragment_avance_focos to be a
        // FragmentAvanceFocosBinding. Otherwise a ClassCastException is thrown.
        return ((FragmentAvanceFocosBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_avance_focos, root, attachToRoot, component));
    }

}
