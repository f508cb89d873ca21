/*
 * Abstract binding that holds the views of the fragment_rewards_points layout: a ConstraintLayout
 * container, two CardViews, a divider View, a RecyclerView for detail rows, and TextViews for
 * provision, status, total amount and the card title. It has no view model field, and instances
 * come from the static inflate overloads through the library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;

public abstract class FragmentRewardsPointsBinding extends ViewDataBinding {
  public final ConstraintLayout containerPuntos;

  public final CardView cvCardPrincipal;

  public final CardView cvCardTablesPuntos;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  public final View divider9;

  /**
   * The only list in this binding; its adapter is set outside this class.
   */
  public final RecyclerView rvPuntosDetalle;

  public final TextView tvProvisionLabel;

  public final TextView tvProvisionValue;

  public final TextView tvStatusPoints;

  public final TextView tvTotalAmountPoints;

  public final TextView tv_card_title_points;

  /**
   * The parameters come in a different order from the fields: both CardViews come before
   * containerPuntos. The two CardViews, like the five TextViews, share a type, so swapping them
   * compiles and binds the wrong view to each field.
   */
  public FragmentRewardsPointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvCardPrincipal, CardView cvCardTablesPuntos,
      ConstraintLayout containerPuntos, View divider9, RecyclerView rvPuntosDetalle,
      TextView tvProvisionLabel, TextView tvProvisionValue, TextView tvStatusPoints,
      TextView tvTotalAmountPoints, TextView tv_card_title_points) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPuntos = containerPuntos;
    this.cvCardPrincipal = cvCardPrincipal;
    this.cvCardTablesPuntos = cvCardTablesPuntos;
    this.divider9 = divider9;
    this.rvPuntosDetalle = rvPuntosDetalle;
    this.tvProvisionLabel = tvProvisionLabel;
    this.tvProvisionValue = tvProvisionValue;
    this.tvStatusPoints = tvStatusPoints;
    this.tvTotalAmountPoints = tvTotalAmountPoints;
    // The field keeps the underscore name of its parameter.
    this.tv_card_title_points = tv_card_title_points;
  }

  @NonNull
  public static FragmentRewardsPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_rewards_points and returns the binding it builds for that
    // layout.
    return ViewDataBinding.<FragmentRewardsPointsBinding>inflateInternal(inflater, R.layout.fragment_rewards_points, root, attachToRoot, component);
  }
}
