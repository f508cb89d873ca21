/*
 * Declares an abstract binding for the dialog_checkout layout, holding seven final view references
 * plus static inflate helpers. The constructor sets each reference once, after the parent receives
 * the component, root and local field count. Callers use the three-argument inflate, which
 * forwards with DataBindingUtil's default component. The four-argument form hands inflation to
 * ViewDataBinding.inflateInternal, which builds the binding registered for that layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public DialogCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton checkoutButton, TextView messageText, CardView cardView, ImageView iconLeft,
      ImageView iconRight, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutButton = checkoutButton;
    this.messageText = messageText;
    this.cardView = cardView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static DialogCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed, but the inflated view then gets no layout parameters from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding created for dialog_checkout extends this class. With
    // attachToRoot true, the inflated view is also added to root.
    return (DialogCheckoutBinding) ViewDataBinding.inflateInternal(inflater, com.fenmelor.axum2.R.layout.dialog_checkout, root, attachToRoot, component);
  }
}
