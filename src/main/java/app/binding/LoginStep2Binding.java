/*
 * Holds typed references to the views of fragment_login_step2: email and password inputs with
 * their layouts, a login button, a forgot-password text, a title and subtitle, images, a
 * guideline, a space, and a loading overlay with a progress bar. It also holds a nullable
 * LoginViewModel. Instances come from the static inflate methods, and a subclass's setViewModel is
 * how the model reaches the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.fenmelor.pic.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginStep2Binding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBrand;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView forgotPasswordText;

  /**
   * Bindable slot for the login view model, null until setViewModel is called.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Views must be passed in this parameter order, which differs from the field order above.
   * emailInput and passwordInput are both TextInputEditText, so swapping them would compile and
   * bind each to the other's view.
   */
  public LoginStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, MaterialButton loginButton, ConstraintLayout layoutRoot,
      TextInputEditText emailInput, TextInputEditText passwordInput, Guideline guideline,
      ImageView imageBrand, ConstraintLayout layoutContent, ProgressBar progressBar,
      RelativeLayout layoutLoading, Space space, TextInputLayout emailLayout,
      TextInputLayout passwordLayout, TextView titleText, TextView subtitleText,
      TextView forgotPasswordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.loginButton = loginButton;
    this.layoutRoot = layoutRoot;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.guideline = guideline;
    this.imageBrand = imageBrand;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.layoutLoading = layoutLoading;
    this.space = space;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.forgotPasswordText = forgotPasswordText;
  }

  /**
   * Accepts null, which leaves the layout's expressions without a model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Uses the default DataBindingComponent, which is null unless set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static LoginStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_login_step2, attaching it to root only when attachToRoot is true and root is
   * non-null. The cast throws ClassCastException if the layout's binding is a different type.
   */
  @NonNull
  @Deprecated
  public static LoginStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LoginStep2Binding)ViewDataBinding.inflateInternal(inflater, com.fenmelor.axum2.R.layout.fragment_login_step2, root, attachToRoot, component);
  }
}
