/*
 * Holds typed references to the fragment_rewards layout: a header card, a ViewPager2 paired with a
 * TabLayout, a points value with its label, and four detail texts. It declares no binding
 * variables, so any content in these views is set by the code holding the binding after inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.axum2.R;
import com.google.android.material.tabs.TabLayout;

public abstract class RewardsFragmentBinding extends ViewDataBinding {

  // views
  public final CardView cardViewHeader;

  public final ViewPager2 viewPagerRewards;

  public final TabLayout tabLayout;

  public final TextView textViewPoints;

  public final TextView textViewPointsLabel;

  public final TextView textViewDetail1;

  public final TextView textViewDetail2;

  public final TextView textViewDetail3;

  public final TextView textViewDetail4;

  /**
   * Assigns the nine views as given. Six TextView parameters run in a row, so arguments must
   * follow exactly the order points, label, then detail1 to detail4; a swap would compile and show
   * text in the wrong place.
   */
  public RewardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewHeader, ViewPager2 viewPagerRewards, TabLayout tabLayout,
      TextView textViewPoints, TextView textViewPointsLabel, TextView textViewDetail1,
      TextView textViewDetail2, TextView textViewDetail3, TextView textViewDetail4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewHeader = cardViewHeader;
    this.viewPagerRewards = viewPagerRewards;
    this.tabLayout = tabLayout;
    this.textViewPoints = textViewPoints;
    this.textViewPointsLabel = textViewPointsLabel;
    this.textViewDetail1 = textViewDetail1;
    this.textViewDetail2 = textViewDetail2;
    this.textViewDetail3 = textViewDetail3;
    this.textViewDetail4 = textViewDetail4;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  public static RewardsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_rewards through inflateInternal and returns it typed as
   * RewardsFragmentBinding, passing the given component on.
   */
  @Deprecated
  public static RewardsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RewardsFragmentBinding>inflateInternal(inflater, R.layout.fragment_rewards, root, attachToRoot, component);
  }
}
