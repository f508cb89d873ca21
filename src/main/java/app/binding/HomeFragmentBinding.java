/*
 * Holds typed references to every view of the fragment_home_new layout, from the barriers and
 * constraint sections to the home cards for general, rewards, articles, PDV, send and update
 * content. It also carries the HomeViewModel variable. A caller inflates it, assigns the view
 * model through setViewModel, and then works with the cards through the public fields. The card
 * and view fields that are not final sit outside the constructor and start out null until
 * assigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.home.HomeViewModel;
import com.fenmelor.pic.views.home.HomeArticlesCard;
import com.fenmelor.pic.views.home.HomeGeneralCard;
import com.fenmelor.pic.views.home.HomePDVCard;
import com.fenmelor.pic.views.home.HomeRewardsCard;
import com.fenmelor.pic.views.home.HomeSendCard;
import com.fenmelor.pic.views.home.HomeUpdateCard;
import com.google.android.material.button.MaterialButton;

public abstract class HomeFragmentBinding extends ViewDataBinding {

  // views
  public final Barrier barrierTop;

  public final Barrier barrierBottom;

  public final MaterialButton buttonFirst;

  public final MaterialButton buttonSecond;

  public final CardView cardViewFirst;

  public final CardView cardViewSecond;

  public final HomeGeneralCard cardGeneral1;

  public final HomeGeneralCard cardGeneral2;

  public final HomeGeneralCard cardGeneral3;

  public final HomeGeneralCard cardGeneral4;

  public final HomeGeneralCard cardGeneral5;

  public final HomeRewardsCard cardRewards;

  public final HomeArticlesCard cardArticles;

  public final HomePDVCard cardPdv;

  public final HomeSendCard cardSend;

  public final HomeUpdateCard cardUpdate;

  public final ConstraintLayout layoutTop;

  public final ConstraintLayout layoutMiddle;

  public final ConstraintLayout layoutBottom;

  public final LinearLayout layoutLinear;

  public final ImageView imageViewIcon1;

  public final ImageView imageViewIcon2;

  public final TextView textViewTitle;

  // The general cards under the roles the home gives them (card_general1..5), and the daily
  // summary shortcut and rewards views; the layout binding sets them.
  public HomeGeneralCard cardActions, cardSalesManagement, cardGarneTor, cardAvance, cardObjectives;
  /**
   * These are plain View references with no constructor parameter, so any reader must allow for
   * null before they have been assigned.
   */
  public View garneTorShortcut, garneTorLink, rewardsInfoLayout, rewardsAnchor;

  // variables
  public HomeViewModel viewModel;

  /**
   * Takes the 23 views in a fixed order and assigns each to the field of the same name. Several
   * parameters share a type (five HomeGeneralCard, two Barrier, two MaterialButton, two CardView,
   * three ConstraintLayout), so a swapped argument still compiles but wires the wrong view.
   * Callers must keep exactly this order.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, Barrier barrierBottom, MaterialButton buttonFirst,
      MaterialButton buttonSecond, CardView cardViewFirst, CardView cardViewSecond,
      HomeGeneralCard cardGeneral1, HomeGeneralCard cardGeneral2, HomeGeneralCard cardGeneral3,
      HomeGeneralCard cardGeneral4, HomeGeneralCard cardGeneral5, HomeRewardsCard cardRewards,
      HomeArticlesCard cardArticles, HomePDVCard cardPdv, HomeSendCard cardSend,
      HomeUpdateCard cardUpdate, ConstraintLayout layoutTop, ConstraintLayout layoutMiddle,
      ConstraintLayout layoutBottom, LinearLayout layoutLinear, ImageView imageViewIcon1,
      ImageView imageViewIcon2, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.cardViewFirst = cardViewFirst;
    this.cardViewSecond = cardViewSecond;
    this.cardGeneral1 = cardGeneral1;
    this.cardGeneral2 = cardGeneral2;
    this.cardGeneral3 = cardGeneral3;
    this.cardGeneral4 = cardGeneral4;
    this.cardGeneral5 = cardGeneral5;
    this.cardRewards = cardRewards;
    this.cardArticles = cardArticles;
    this.cardPdv = cardPdv;
    this.cardSend = cardSend;
    this.cardUpdate = cardUpdate;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.layoutLinear = layoutLinear;
    this.imageViewIcon1 = imageViewIcon1;
    this.imageViewIcon2 = imageViewIcon2;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Declared abstract, so how the model reaches the views lives in the concrete subclass that
   * inflate returns.
   */
  public abstract void setViewModel(HomeViewModel viewModel);

  /**
   * In a fragment, pass the container with attachToRoot false, since the fragment manager adds the
   * returned root view itself. The default component comes from DataBindingUtil.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves R.layout.fragment_home_new through inflateInternal, which returns the binding typed
   * as HomeFragmentBinding.
   */
  @Deprecated
  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
  }
}
