/*
 * Holds typed references to three images, a guideline and two text views of fragment_splash, plus
 * a nullable SplashViewModel. Instances come from the static inflate methods, and a subclass's
 * setViewModel is how the model reaches the layout's expressions.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable slot for the splash view model, null until setViewModel is called.
   */
  @Bindable
  public SplashViewModel mViewModel;

  /**
   * The argument order, with the logo first, differs from the field order; subclasses must follow
   * this parameter list.
   */
  public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLogo, Guideline guideline, ImageView imageTop, ImageView imageBottom,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.guideline = guideline;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Accepts null, which leaves the layout's expressions without a model.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_splash with the given component; a mismatched binding type throws
   * ClassCastException on the cast.
   */
  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SplashBinding)ViewDataBinding.inflateInternal(inflater, com.fenmelor.axum2.R.layout.fragment_splash, root, attachToRoot, component);
  }
}
