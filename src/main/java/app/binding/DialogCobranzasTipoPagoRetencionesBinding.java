/*
 * Exposes typed references to the views of the dialog_cobranzas_tipo_pago_retenciones layout.
 * These are a title, a confirm button, a card and a divider; four text inputs for amount,
 * reference, bank and date; an icon, row and panel for each of cash, card, check and bank, plus an
 * info icon; and labels, hints and three value texts for total, retention and net. Instances come
 * from inflate, which runs ViewDataBinding.inflateInternal with this layout id and casts the
 * result. The constructor stores each received view in its field, except gananciasInput: it has no
 * parameter of its own and is set to the same EditText as amountInput.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

/**
 * The class is abstract: a concrete subclass finds the views and passes them to the constructor.
 * It declares no binding variables and no setters, so all view content is set by callers through
 * these fields.
 */
public abstract class DialogCobranzasTipoPagoRetencionesBinding extends ViewDataBinding {

    @NonNull public final TextView titleText;
    @NonNull public final MaterialButton confirmButton;
    @NonNull public final CardView card;
    @NonNull public final View divider;

    /**
     * amountInput is also reachable as gananciasInput. Both fields hold one widget, so text,
     * listeners or visibility set through either field apply to the other.
     */
    @NonNull public final EditText amountInput;
    @NonNull public final EditText referenceInput;
    @NonNull public final EditText bankInput;
    @NonNull public final EditText dateInput;
    /** The Ganancias amount (amount_input). */
    @NonNull public final EditText gananciasInput;

    /**
     * There is one icon per payment kind, matching the row and panel fields with the same suffix;
     * iconInfo has no row or panel of its own.
     */
    @NonNull public final ImageView iconCash;
    @NonNull public final ImageView iconCard;
    @NonNull public final ImageView iconCheck;
    @NonNull public final ImageView iconBank;
    @NonNull public final ImageView iconInfo;

    /**
     * These are rows for the four payment kinds. Each shares its suffix (Cash, Card, Check, Bank)
     * with an icon field and a panel field.
     */
    @NonNull public final LinearLayout rowCash;
    @NonNull public final LinearLayout rowCard;
    @NonNull public final LinearLayout rowCheck;
    @NonNull public final LinearLayout rowBank;

    /**
     * Panels are RelativeLayouts while the rows are LinearLayouts, so code that treats them alike
     * must use the common View or ViewGroup type.
     */
    @NonNull public final RelativeLayout panelCash;
    @NonNull public final RelativeLayout panelCard;
    @NonNull public final RelativeLayout panelCheck;
    @NonNull public final RelativeLayout panelBank;

    /**
     * Labels for the four inputs: labelAmount goes with amountInput and so on by suffix.
     */
    @NonNull public final TextView labelAmount;
    @NonNull public final TextView labelReference;
    @NonNull public final TextView labelBank;
    @NonNull public final TextView labelDate;

    /**
     * There are three summary value texts but only two label fields; valueNet has no label field
     * here.
     */
    @NonNull public final TextView labelTotal;
    @NonNull public final TextView labelRetention;
    @NonNull public final TextView valueTotal;
    @NonNull public final TextView valueRetention;
    @NonNull public final TextView valueNet;
    /**
     * Hints exist only for the amount and reference inputs; bank and date have none.
     */
    @NonNull public final TextView hintAmount;
    @NonNull public final TextView hintReference;

    /**
     * Takes 32 views after the three base arguments, in field declaration order without
     * gananciasInput. Many parameters share a type (eight TextViews at the end, four EditTexts,
     * five ImageViews), so passing them out of order compiles and silently swaps fields.
     */
    public DialogCobranzasTipoPagoRetencionesBinding(Object bindingComponent, View root, int localFieldCount,
                                                        @NonNull TextView titleText,
                                                        @NonNull MaterialButton confirmButton,
                                                        @NonNull CardView card,
                                                        @NonNull View divider,
                                                        @NonNull EditText amountInput,
                                                        @NonNull EditText referenceInput,
                                                        @NonNull EditText bankInput,
                                                        @NonNull EditText dateInput,
                                                        @NonNull ImageView iconCash,
                                                        @NonNull ImageView iconCard,
                                                        @NonNull ImageView iconCheck,
                                                        @NonNull ImageView iconBank,
                                                        @NonNull ImageView iconInfo,
                                                        @NonNull LinearLayout rowCash,
                                                        @NonNull LinearLayout rowCard,
                                                        @NonNull LinearLayout rowCheck,
                                                        @NonNull LinearLayout rowBank,
                                                        @NonNull RelativeLayout panelCash,
                                                        @NonNull RelativeLayout panelCard,
                                                        @NonNull RelativeLayout panelCheck,
                                                        @NonNull RelativeLayout panelBank,
                                                        @NonNull TextView labelAmount,
                                                        @NonNull TextView labelReference,
                                                        @NonNull TextView labelBank,
                                                        @NonNull TextView labelDate,
                                                        @NonNull TextView labelTotal,
                                                        @NonNull TextView labelRetention,
                                                        @NonNull TextView valueTotal,
                                                        @NonNull TextView valueRetention,
                                                        @NonNull TextView valueNet,
                                                        @NonNull TextView hintAmount,
                                                        @NonNull TextView hintReference) {
        // The base constructor must run first, as Java requires; localFieldCount is passed through
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.card = card;
        this.divider = divider;

        this.amountInput = amountInput;
        this.referenceInput = referenceInput;
        this.bankInput = bankInput;
        this.dateInput = dateInput;
        // No separate Ganancias view is supplied, so this field holds the same object as
        // amountInput, not a copy.
        this.gananciasInput = amountInput;

        this.iconCash = iconCash;
        this.iconCard = iconCard;
        this.iconCheck = iconCheck;
        this.iconBank = iconBank;
        this.iconInfo = iconInfo;

        this.rowCash = rowCash;
        this.rowCard = rowCard;
        this.rowCheck = rowCheck;
        this.rowBank = rowBank;

        this.panelCash = panelCash;
        this.panelCard = panelCard;
        this.panelCheck = panelCheck;
        this.panelBank = panelBank;

        this.labelAmount = labelAmount;
        this.labelReference = labelReference;
        this.labelBank = labelBank;
        this.labelDate = labelDate;

        this.labelTotal = labelTotal;
        this.labelRetention = labelRetention;
        this.valueTotal = valueTotal;
        this.valueRetention = valueRetention;
        this.valueNet = valueNet;
        this.hintAmount = hintAmount;
        this.hintReference = hintReference;
    }

    @NonNull
    public static DialogCobranzasTipoPagoRetencionesBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCobranzasTipoPagoRetencionesBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot,
                                                                    @Nullable Object bindingComponent) {
        // The four-argument form is deprecated. The cast succeeds only when this layout id
        // resolves to an implementation of this class.
        return (DialogCobranzasTipoPagoRetencionesBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.dialog_cobranzas_tipo_pago_retenciones,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
