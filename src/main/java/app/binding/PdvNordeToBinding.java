/*
 * Exposes a card, a linear layout, a TabLayout and a ViewPager2 as final fields set once in the
 * constructor. The static inflate methods inflate fragment_profile_pdv_volumen_general through the
 * data binding library and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_profile_pdv_volumen_general and a nullable
 * PDVNordeToViewModel.
 */
public abstract class PdvNordeToBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stays null until a subclass's setViewModel stores a model.
   */
  @Bindable
  public PDVNordeToViewModel mViewModel;

  /**
   * Views are passed as card, layout, pager, tabs, which is a different order from the field
   * declarations above.
   */
  public PdvNordeToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout linearLayout, ViewPager2 viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.linearLayout = linearLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  /**
   * Accepts null, which leaves the layout's expressions without a model.
   */
  public abstract void setViewModel(@Nullable PDVNordeToViewModel viewModel);

  @NonNull
  public static PdvNordeToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A ClassCastException results if the inflated layout's binding is not a PdvNordeToBinding.
   */
  @NonNull
  @Deprecated
  public static PdvNordeToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PdvNordeToBinding)ViewDataBinding.inflateInternal(inflater, com.fenmelor.axum2.R.layout.fragment_profile_pdv_volumen_general, root, attachToRoot, component);
  }
}
