/*
 * Holds typed references to the views of R.layout.fragment_avance_cobertura_page: dividers,
 * constraint layouts, a card, a linear layout, a nested scroll view, a recycler view, three image
 * views and seven text views. A concrete subclass supplies the views through the constructor.
 * Callers get an instance from the static inflate methods, which inflate the layout through the
 * data binding library and cast the result. No variable or setter is declared, so nothing here
 * pushes data into the views.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class AvanceCoberturaPageBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView coverageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView imageWarning;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Views arrive in this parameter order, which differs from the field order above, so a subclass
   * must match arguments by position here. Swapping two TextView arguments would still compile but
   * bind, for example, titleText to the wrong view. The first three arguments go to
   * ViewDataBinding unchanged.
   */
  public AvanceCoberturaPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, View topDivider, ConstraintLayout constraintContainer, ImageView imageClose,
      ImageView imageInfo, ImageView imageWarning, LinearLayout linearLayout, CardView cardView,
      ConstraintLayout layoutTop, ConstraintLayout layoutBottom, RecyclerView recyclerView,
      NestedScrollView nestedScrollView, TextView titleText, TextView subtitleText,
      TextView coverageText, TextView detailText, TextView valueText, TextView footerText,
      TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.constraintContainer = constraintContainer;
    this.imageClose = imageClose;
    this.imageInfo = imageInfo;
    this.imageWarning = imageWarning;
    this.linearLayout = linearLayout;
    this.cardView = cardView;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.coverageText = coverageText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.noDataText = noDataText;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was set
   * with DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static AvanceCoberturaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_avance_cobertura_page with the given component; with attachToRoot true and a
   * non-null root the inflated view is added to root. The cast throws ClassCastException if the
   * binding for that layout is not an AvanceCoberturaPageBinding.
   */
  @NonNull
  @Deprecated
  public static AvanceCoberturaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (AvanceCoberturaPageBinding)ViewDataBinding.inflateInternal(inflater, com.fenmelor.axum2.R.layout.fragment_avance_cobertura_page, root, attachToRoot, component);
  }
}
