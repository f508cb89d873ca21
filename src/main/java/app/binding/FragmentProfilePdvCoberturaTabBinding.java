/*
 * Keeps typed references to the views of fragment_profile_pdv_cobertura_tab_un and a public model
 * slot, which the concrete subclass fills through setModel. Creation runs through inflate: the
 * three-argument form supplies DataBindingUtil's default component, and the four-argument form
 * inflates the layout with ViewDataBinding.inflateInternal and casts the result. Apart from the
 * model slot, every field is final and set once in the constructor. The constructor's parameter
 * order (icons first, then the layout, list, scroll view and input, then the texts) differs from
 * the field order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.zenterex.viewmodel.ZenteRexCoberturaViewModel;
import com.fenmelor.axum2.R;

/**
 * Binding for the coverage tab: a product list with a search input, an empty-state text and back
 * and filter icons. It is tied to ZenteRexCoberturaViewModel through mModel.
 */
public abstract class FragmentProfilePdvCoberturaTabBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * subtitleText, titleText and emptyText share the TextView type and are told apart only by
     * constructor position.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * searchInput is stored as given; this class attaches no text listener, so filtering on input
     * must be wired elsewhere.
     */
    @NonNull
    public final EditText searchInput;

    /**
     * iconSearch, iconBack and iconFilter are all ImageView and come first in the constructor, in
     * the order back, search, filter.
     */
    @NonNull
    public final ImageView iconSearch;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final ImageView iconFilter;

    /**
     * Null until setModel runs in a subclass; no method in this class reads it.
     */
    public ZenteRexCoberturaViewModel mModel;

    /**
     * Ten views follow the base arguments: three ImageView icons first and three TextView
     * parameters (title, subtitle, empty) last. Their relative order is the only thing that keeps
     * each view in its field.
     */
    public FragmentProfilePdvCoberturaTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    @NonNull ImageView iconBack,
                                                    @NonNull ImageView iconSearch,
                                                    @NonNull ImageView iconFilter,
                                                    @NonNull ConstraintLayout rootLayout,
                                                    @NonNull RecyclerView productList,
                                                    @NonNull NestedScrollView scrollView,
                                                    @NonNull EditText searchInput,
                                                    @NonNull TextView titleText,
                                                    @NonNull TextView subtitleText,
                                                    @NonNull TextView emptyText) {
        // localFieldCount is forwarded unchanged to the base class.
        super(_bindingComponent, _root, _localFieldCount);

        this.iconBack = iconBack;
        this.iconSearch = iconSearch;
        this.iconFilter = iconFilter;

        this.rootLayout = rootLayout;
        this.productList = productList;
        this.scrollView = scrollView;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
    }

    /**
     * Abstract: the implementation decides whether assigning the model also schedules a binding
     * pass.
     */
    public abstract void setModel(@Nullable ZenteRexCoberturaViewModel model);

    @NonNull
    public static FragmentProfilePdvCoberturaTabBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfilePdvCoberturaTabBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root,
                                                                boolean attachToRoot,
                                                                @Nullable Object bindingComponent) {
        // The layout id ends in _un. The cast holds only when that layout resolves to an
        // implementation of this class.
        return (FragmentProfilePdvCoberturaTabBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_profile_pdv_cobertura_tab_un,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
