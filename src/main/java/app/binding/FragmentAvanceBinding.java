/*
 * Gives typed access to the fragment_avance layout's pager, tab layout and header divider, plus a
 * presenter slot of type AvanceGeneralViewModel. Instances come from inflate, which resolves the
 * layout through ViewDataBinding.inflateInternal and casts it. What setting the presenter does is
 * left to the concrete subclass through the abstract setPresenter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import avance.AvanceGeneralViewModel;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.views.HeaderDividerCustom;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAvanceBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final HeaderDividerCustom topDivider;

    /**
     * This field is null until a subclass's setPresenter assigns it.
     */
    public AvanceGeneralViewModel mPresenter;

    public FragmentAvanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ViewPager2 pager, TabLayout tabLayout, HeaderDividerCustom topDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.topDivider = topDivider;
    }

    /**
     * Abstract, so each implementation decides whether a new presenter reaches the views or
     * triggers a rebind.
     */
    public abstract void setPresenter(@Nullable AvanceGeneralViewModel presenter);

    @NonNull
    public static FragmentAvanceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAvanceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object bindingComponent) {
        // The cast holds only when fragment_avance resolves to an implementation of this class.
        return (FragmentAvanceBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_avance,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
