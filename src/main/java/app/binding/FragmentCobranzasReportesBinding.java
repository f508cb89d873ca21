/*
 * Exposes the fragment_cobranzas_reportes layout's summary card, content layout, view pager and
 * tab layout as final fields, with no binding variables. The three-argument inflate supplies
 * DataBindingUtil's default component and forwards to the four-argument form. That form inflates
 * the layout with ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.axum2.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract: a concrete subclass locates the four views and hands them to the constructor.
 */
public abstract class FragmentCobranzasReportesBinding extends ViewDataBinding {

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Only stores the four views, which never change afterwards. viewPager and tabLayout are
     * distinct types, so a swapped argument fails to compile rather than binding the wrong view.
     */
    public FragmentCobranzasReportesBinding(Object bindingComponent, View root, int localFieldCount,
                                               @NonNull CardView summaryCard,
                                               @NonNull LinearLayout contentLayout,
                                               @NonNull ViewPager2 viewPager,
                                               @NonNull TabLayout tabLayout) {
        // localFieldCount is passed through unchanged to the base class.
        super(bindingComponent, root, localFieldCount);
        this.summaryCard = summaryCard;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentCobranzasReportesBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to root, as
        // with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCobranzasReportesBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable Object bindingComponent) {
        // The four-argument form is deprecated. The cast succeeds only when the layout id resolves
        // to an implementation of this class.
        return (FragmentCobranzasReportesBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_cobranzas_reportes,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
