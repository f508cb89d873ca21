/*
 * Binds the fragment_login_are_you_seller layout: a logo, an icon, title and subtitle texts, a
 * seller button and a buyer button each with its own frame, a guideline, a spacer and the root
 * constraint layout. It also declares a LoginViewModel variable, whose setter a concrete subclass
 * provides. The usual path is the three-argument inflate, which forwards with DataBindingUtil's
 * default component. The four-argument form inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result.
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

public abstract class FragmentLoginAreYouSellerBinding extends ViewDataBinding {

    /**
     * sellerButton and buyerButton are both MaterialButton. Swapping their constructor arguments
     * compiles but would invert the two choices.
     */
    @NonNull
    public final MaterialButton sellerButton;

    @NonNull
    public final MaterialButton buyerButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView logoImage;

    /**
     * buyerFrame and sellerFrame are both FrameLayout, so the same swap risk applies to them.
     */
    @NonNull
    public final FrameLayout buyerFrame;

    @NonNull
    public final Space spacer;

    @NonNull
    public final FrameLayout sellerFrame;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * titleText and subtitleText share the TextView type and are told apart only by their argument
     * position.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Public and null until a subclass's setViewModel stores a value.
     */
    public LoginViewModel mViewModel;

    /**
     * The eleven view arguments come in a different order from the field declarations, starting
     * with logoImage; callers must follow the parameter order, not the field order.
     */
    public FragmentLoginAreYouSellerBinding(Object _bindingComponent,
                                               View _root,
                                               int _localFieldCount,
                                               @NonNull ImageView logoImage,
                                               @NonNull MaterialButton sellerButton,
                                               @NonNull MaterialButton buyerButton,
                                               @NonNull Guideline guideline,
                                               @NonNull ImageView iconImage,
                                               @NonNull ConstraintLayout rootLayout,
                                               @NonNull FrameLayout sellerFrame,
                                               @NonNull FrameLayout buyerFrame,
                                               @NonNull Space spacer,
                                               @NonNull TextView titleText,
                                               @NonNull TextView subtitleText) {
        // localFieldCount is forwarded unchanged to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.sellerButton = sellerButton;
        this.buyerButton = buyerButton;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.sellerFrame = sellerFrame;
        this.buyerFrame = buyerFrame;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract, so the implementation decides whether a new view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @NonNull
    public static FragmentLoginAreYouSellerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginAreYouSellerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable Object bindingComponent) {
        // The cast holds only when this layout id resolves to an implementation of this class;
        // otherwise ClassCastException is thrown.
        return (FragmentLoginAreYouSellerBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_login_are_you_seller,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
