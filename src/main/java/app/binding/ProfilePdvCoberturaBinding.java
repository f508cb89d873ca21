/*
 * Gives typed access to the views of the fragment_profile_pdv_cobertura layout: header, body,
 * footer and action sections, several cards, a title, a subtitle and four icons. It also holds a
 * tab strip with two tab labels above a ViewPager2, two RecyclerViews, a ScrollView and the
 * ZenteRexCoberturaViewModel variable. A caller inflates it, hands over the view model through
 * setCobertura, and then reaches the pager and lists through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.axum2.R;
import com.google.android.material.tabs.TabLayout;

import app.zenterex.viewmodel.ZenteRexCoberturaViewModel;

public abstract class ProfilePdvCoberturaBinding extends ViewDataBinding {

  // views
  public final CardView cardViewCobertura;

  public final CardView cardViewProgress;

  public final CardView cardViewFooter;

  public final TextView textViewTitle;

  public final ImageView imageViewIcon1;

  public final ImageView imageViewIcon2;

  public final ImageView imageViewIcon3;

  public final ImageView imageViewIcon4;

  public final TextView textViewSubtitle;

  public final ConstraintLayout layoutHeader;

  public final ConstraintLayout layoutBody;

  public final CardView cardViewSummary;

  public final ConstraintLayout layoutFooter;

  public final ConstraintLayout layoutActions;

  public final LinearLayout layoutTabs;

  public final ViewPager2 viewPagerPages;

  public final RecyclerView recyclerViewFirst;

  public final RecyclerView recyclerViewSecond;

  public final ScrollView scrollView;

  public final TabLayout tabLayout;

  public final TextView textViewTab1;

  public final TextView textViewTab2;

  // variables
  public ZenteRexCoberturaViewModel cobertura;

  /**
   * Stores the 22 views in the order received. There are four each of CardView, ImageView,
   * ConstraintLayout and TextView, so a swapped pair of same-typed arguments compiles but wires
   * the wrong field. Note that cardViewSummary sits between the layouts, not with the other cards.
   */
  public ProfilePdvCoberturaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewCobertura, CardView cardViewProgress, CardView cardViewFooter,
      TextView textViewTitle, ImageView imageViewIcon1, ImageView imageViewIcon2,
      ImageView imageViewIcon3, ImageView imageViewIcon4, TextView textViewSubtitle,
      ConstraintLayout layoutHeader, ConstraintLayout layoutBody, CardView cardViewSummary,
      ConstraintLayout layoutFooter, ConstraintLayout layoutActions, LinearLayout layoutTabs,
      ViewPager2 viewPagerPages, RecyclerView recyclerViewFirst, RecyclerView recyclerViewSecond,
      ScrollView scrollView, TabLayout tabLayout, TextView textViewTab1, TextView textViewTab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewCobertura = cardViewCobertura;
    this.cardViewProgress = cardViewProgress;
    this.cardViewFooter = cardViewFooter;
    this.textViewTitle = textViewTitle;
    this.imageViewIcon1 = imageViewIcon1;
    this.imageViewIcon2 = imageViewIcon2;
    this.imageViewIcon3 = imageViewIcon3;
    this.imageViewIcon4 = imageViewIcon4;
    this.textViewSubtitle = textViewSubtitle;
    this.layoutHeader = layoutHeader;
    this.layoutBody = layoutBody;
    this.cardViewSummary = cardViewSummary;
    this.layoutFooter = layoutFooter;
    this.layoutActions = layoutActions;
    this.layoutTabs = layoutTabs;
    this.viewPagerPages = viewPagerPages;
    this.recyclerViewFirst = recyclerViewFirst;
    this.recyclerViewSecond = recyclerViewSecond;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.textViewTab1 = textViewTab1;
    this.textViewTab2 = textViewTab2;
  }

  /**
   * Declared abstract, so the concrete binding returned by inflate decides how the model is kept
   * in cobertura and applied to the views.
   */
  public abstract void setCobertura(ZenteRexCoberturaViewModel cobertura);

  /**
   * For a fragment view, pass the container with attachToRoot false and return getRoot() from the
   * fragment. The default component comes from DataBindingUtil.
   */
  public static ProfilePdvCoberturaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves R.layout.fragment_profile_pdv_cobertura via inflateInternal and passes the given
   * component on to it.
   */
  @Deprecated
  public static ProfilePdvCoberturaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ProfilePdvCoberturaBinding>inflateInternal(inflater, R.layout.fragment_profile_pdv_cobertura, root, attachToRoot, component);
  }
}
