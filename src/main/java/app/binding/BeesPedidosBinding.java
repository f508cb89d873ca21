/*
 * Holds typed references to a card, an image, a recycler view and two text views of
 * fragment_bees_pedidos, plus a nullable BeesPedidosViewModel. The static inflate methods produce
 * instances. A subclass implements setViewModel, which is how the view model reaches the layout's
 * expressions.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.pic.bees.pedidos.BeesPedidosViewModel;

public abstract class BeesPedidosBinding extends ViewDataBinding {
  /**
   * Bindable slot for the view model; it is written only through a subclass's setViewModel and
   * stays null until then.
   */
  @Bindable
  public BeesPedidosViewModel mViewModel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order here, not the field order, is what subclasses must follow.
   */
  public BeesPedidosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, RecyclerView recyclerView, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Accepts null, which leaves the layout without a view model to read from.
   */
  public abstract void setViewModel(@Nullable BeesPedidosViewModel viewModel);

  @NonNull
  public static BeesPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_bees_pedidos with the given component and casts the result; a mismatched
   * binding type throws ClassCastException.
   */
  @NonNull
  @Deprecated
  public static BeesPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (BeesPedidosBinding)ViewDataBinding.inflateInternal(inflater, com.fenmelor.axum2.R.layout.fragment_bees_pedidos, root, attachToRoot, component);
  }
}
