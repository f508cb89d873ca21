/*
 * Abstract binding that holds a header divider, a TabLayout and a ViewPager2 from an inflated
 * layout. It also keeps an AvanceCoberturasViewModel reference, which a subclass stores through
 * setViewModel. The static inflate overloads obtain instances from the library.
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

import com.fenmelor.axum2.R;
import com.fenmelor.pic.views.HeaderDividerCustom;
import com.google.android.material.tabs.TabLayout;

import coverage.viewmodel.AvanceCoberturasViewModel;

public abstract class FragmentAvanceCoberturaBinding extends ViewDataBinding {
  public final HeaderDividerCustom headerDivider;

  public final TabLayout tabLayout;

  public final ViewPager2 pager;

  /**
   * Null until setViewModel stores a value; it is not final, so it can be replaced later.
   */
  public AvanceCoberturasViewModel viewModel;

  /**
   * The view parameters come in a different order from the fields, with pager first; callers must
   * follow the parameter order.
   */
  public FragmentAvanceCoberturaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabLayout, HeaderDividerCustom headerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable AvanceCoberturasViewModel viewModel);

  @NonNull
  public static FragmentAvanceCoberturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvanceCoberturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_avance_cobertura and returns the binding the library
    // builds for it. With attachToRoot false, the view is not added to root.
    return ViewDataBinding.<FragmentAvanceCoberturaBinding>inflateInternal(inflater, R.layout.fragment_avance_cobertura, root, attachToRoot, component);
  }
}
