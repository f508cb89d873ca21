/*
 * Abstract binding that exposes four views of the fragment_bees layout: a bottom LinearLayout
 * container, a summary CardView, a TabLayout and a ViewPager2. It holds no view model field, and
 * instances come from the static inflate overloads through the library.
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

public abstract class FragmentBeesBinding extends ViewDataBinding {
  public final LinearLayout containerBottomTabCobranza;

  public final CardView cvSummary;

  public final TabLayout tabLayout;

  public final ViewPager2 pager;

  /**
   * The parameter order (cvSummary, container, pager, tabLayout) differs from the field order. Two
   * arguments of the same type cannot be swapped unnoticed here because the four types differ.
   */
  public FragmentBeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSummary, LinearLayout containerBottomTabCobranza, ViewPager2 pager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBottomTabCobranza = containerBottomTabCobranza;
    this.cvSummary = cvSummary;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @NonNull
  public static FragmentBeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_bees and builds the matching binding. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentBeesBinding>inflateInternal(inflater, R.layout.fragment_bees, root, attachToRoot, component);
  }
}
