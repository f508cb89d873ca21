/*
 * Holds typed references to the nineteen views of the fragment_avance_volumen_page layout. These
 * are header, body and footer constraint layouts; a summary card and summary layout; a scroll
 * container; a tab layout with a view pager; map, cart and filter icons; a divider; and seven text
 * views for title, volume, amount, percent, total, date and status. There are no binding
 * variables, and the constructor stores each view once. Instances come from inflate, which
 * inflates fragment_avance_volumen_page and casts the result to this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.axum2.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract: a concrete subclass finds the nineteen views and passes them in.
 */
public abstract class FragmentLorreBexPageBinding extends ViewDataBinding {

    /**
     * textAmount is one of seven TextView fields; only the constructor position tells it apart
     * from the others.
     */
    @NonNull
    public final TextView textAmount;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LinearLayout summaryLayout;

    /**
     * tabLayout and viewPager are stored separately; nothing in this class links the tabs to the
     * pager pages.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textVolumen;

    /**
     * iconFilter, iconMap and iconCart are all ImageView, so their constructor positions must not
     * be swapped.
     */
    @NonNull
    public final ImageView iconFilter;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final TextView textPercent;

    @NonNull
    public final TextView textTotal;

    @NonNull
    public final ImageView iconMap;

    @NonNull
    public final ImageView iconCart;

    /**
     * Nineteen view arguments follow the three base ones. They are grouped by kind: the divider,
     * layouts and icons first, then the pager, scroll container and tab layout, then the seven
     * text views. Seven are TextView, three are ConstraintLayout and three are ImageView, so a
     * subclass that swaps two of one type still compiles and binds the wrong view.
     */
    public FragmentLorreBexPageBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            @NonNull View dividerView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ImageView iconMap,
            @NonNull ImageView iconCart,
            @NonNull ImageView iconFilter,
            @NonNull LinearLayout summaryLayout,
            @NonNull CardView summaryCard,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull NestedScrollView scrollContainer,
            @NonNull TabLayout tabLayout,
            @NonNull TextView titleText,
            @NonNull TextView textVolumen,
            @NonNull TextView textAmount,
            @NonNull TextView textPercent,
            @NonNull TextView textTotal,
            @NonNull TextView textDate,
            @NonNull TextView textStatus
    ) {
        // localFieldCount is forwarded unchanged; this class declares no observable variables of
        // its own.
        super(bindingComponent, root, localFieldCount);

        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.iconMap = iconMap;
        this.iconCart = iconCart;
        this.iconFilter = iconFilter;
        this.summaryLayout = summaryLayout;
        this.summaryCard = summaryCard;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.viewPager = viewPager;
        this.scrollContainer = scrollContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.textVolumen = textVolumen;
        this.textAmount = textAmount;
        this.textPercent = textPercent;
        this.textTotal = textTotal;
        this.textDate = textDate;
        this.textStatus = textStatus;
    }

    @NonNull
    public static FragmentLorreBexPageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLorreBexPageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable Object bindingComponent) {
        // The layout id is fragment_avance_volumen_page. The cast succeeds only when that id
        // resolves to an implementation of this class.
        return (FragmentLorreBexPageBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_avance_volumen_page,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
