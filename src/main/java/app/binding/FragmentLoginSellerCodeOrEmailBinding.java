/*
 * Abstract binding that holds the views of the fragment_login_seller_code_or_email layout: next
 * and back MaterialButtons, two ImageViews, a ConstraintLayout, two FrameLayouts, a Guideline, a
 * Space, and title and description TextViews. It also keeps a LoginViewModel reference that a
 * subclass sets through setLoginViewModel. The static inflate overloads obtain instances from the
 * library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentLoginSellerCodeOrEmailBinding extends ViewDataBinding {
  public final MaterialButton btnNext;

  public final MaterialButton btnBack;

  public final ImageView image;

  public final ImageView backgroundBottom;

  public final ConstraintLayout constraintLayout2;

  public final FrameLayout frameLayout;

  public final FrameLayout layout;

  /**
   * A Guideline sits in the view tree but draws nothing itself.
   */
  public final Guideline guideline;

  public final Space space;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Not final and null until a subclass stores a view model through setLoginViewModel.
   */
  public LoginViewModel loginViewModel;

  /**
   * The parameter order differs from the field order: image comes before both buttons, and btnNext
   * comes before btnBack. Both buttons share the MaterialButton type, so swapping them compiles
   * and binds each to the other's field.
   */
  public FragmentLoginSellerCodeOrEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, MaterialButton btnNext, MaterialButton btnBack,
      Guideline guideline, ImageView backgroundBottom, ConstraintLayout constraintLayout2,
      FrameLayout frameLayout, FrameLayout layout, Space space, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnBack = btnBack;
    this.image = image;
    this.backgroundBottom = backgroundBottom;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout = frameLayout;
    this.layout = layout;
    this.guideline = guideline;
    this.space = space;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so each concrete subclass decides how the model is stored and applied.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @NonNull
  public static FragmentLoginSellerCodeOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSellerCodeOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_login_seller_code_or_email and returns the binding it creates
    // for that layout.
    return ViewDataBinding.<FragmentLoginSellerCodeOrEmailBinding>inflateInternal(inflater, R.layout.fragment_login_seller_code_or_email, root, attachToRoot, component);
  }
}
