/*
 * Exposes a card, a linear container, a ViewPager2 and a TabLayout from a paged fragment layout.
 * Callers usually link the tabs to the pager after inflating. The shorter inflate supplies the
 * default binding component, and the deprecated overload inflates the layout and casts it to this
 * abstract type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.axum2.R;
import com.google.android.material.tabs.TabLayout;

public abstract class SolsaBexBeerBinding extends ViewDataBinding {

    public final CardView cardContainer;

    public final LinearLayout linearContainer;

    /**
     * Stored without an adapter; pages appear only once the caller sets one.
     */
    public final ViewPager2 pagerView;

    public final TabLayout tabLayout;

    /**
     * All four views are kept in final fields exactly as passed.
     */
    public SolsaBexBeerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardContainer
        , LinearLayout linearContainer
        , ViewPager2 pagerView
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.linearContainer = linearContainer;
        this.pagerView = pagerView;
        this.tabLayout = tabLayout;
    }

    /**
     * For a fragment, pass the container with attachToRoot false.
     */
    public static SolsaBexBeerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static SolsaBexBeerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Inflates the layout and returns the binding bound to its root.
        return (SolsaBexBeerBinding)inflateInternal(inflater, R.layout.fragment_mix_gral_negocio_cerveza, root, attachToRoot, bindingComponent);
    }
}
