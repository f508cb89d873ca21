/*
 * Holds typed references to the seven views of the dialog_checkin_otro_pdv layout: a card, title,
 * subtitle and message texts, left and right icons and an action button. Callers get an instance
 * from inflate. The three-argument form passes DataBindingUtil's default component to the
 * four-argument form, which inflates the layout through ViewDataBinding.inflateInternal and casts
 * the result. The constructor only stores the views it is handed, and every field is final, so
 * each reference is fixed for the life of the binding.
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

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogCheckinOtroPdvBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * Receives views already found by a concrete subclass. The parameter order (action button
     * first) differs from the field order, so a subclass must pass each view in the position its
     * parameter name gives.
     */
    public DialogCheckinOtroPdvBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount,
                                          @NonNull MaterialButton actionButton,
                                          @NonNull TextView messageText,
                                          @NonNull CardView card,
                                          @NonNull ImageView iconLeft,
                                          @NonNull ImageView iconRight,
                                          @NonNull TextView titleText,
                                          @NonNull TextView subtitleText) {
        // localFieldCount is the number of observable fields the base class tracks for this
        // binding, forwarded unchanged.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.card = card;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static DialogCheckinOtroPdvBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated tree is added to root, as
        // with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCheckinOtroPdvBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object bindingComponent) {
        // The cast holds only when dialog_checkin_otro_pdv resolves to an implementation of this
        // class; otherwise it throws ClassCastException.
        return (DialogCheckinOtroPdvBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.dialog_checkin_otro_pdv,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
