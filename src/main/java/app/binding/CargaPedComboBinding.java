/*
 * Declares the view holder for the a_carga_ped_combo layout, with one public final field per
 * identified view, all filled by the constructor. Two static inflate methods build an instance by
 * inflating that layout. The class is abstract and has no binding logic of its own: inflation goes
 * through ViewDataBinding.inflateInternal, which returns the binding registered for the layout,
 * and that binding passes the mapped views into this constructor. Callers inflate once and then
 * reach each view through the fields instead of looking it up by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;

public abstract class CargaPedComboBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These are the buttons and image buttons. The fields are final, so a view reference cannot be
     * swapped after construction, but listeners and state on the views themselves can still be
     * changed.
     */
    public final androidx.appcompat.widget.AppCompatButton btnGenerate;
    public final androidx.appcompat.widget.AppCompatButton btnRemove;
    public final ImageButton btnShowFigures;
    public final ImageButton btnShowOffers;
    /**
     * These are three separate CheckBox fields. Nothing in this class links their checked states,
     * so any rule between them lives in the code that reads these fields.
     */
    public final CheckBox checkMachine;
    public final CheckBox checkOnline;
    public final CheckBox checkboxCampaign;
    /**
     * These are container layouts. Their children are not reachable from here unless they are also
     * declared as fields below.
     */
    public final LinearLayout containerProducts;
    public final LinearLayout containerProvider;
    public final LinearLayout containerSpinner;
    public final ImageButton imgClose;
    public final ImageView imgFigure;
    public final ImageButton imgCopy;

    public final ImageButton imgPaste;

    public final ImageButton imgRemove;
    public final LinearLayout infoClient;
    public final TextView infoClient2;
    public final TextView infoSmartgrow;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFigureAverage;
    public final LinearLayout linLayoutClient;
    /**
     * listPayType and spinnerInitiative are both Spinners. This class sets neither their adapters
     * nor their selections.
     */
    public final Spinner listPayType;
    public final RelativeLayout llCodigoCanal;
    public final LinearLayout llFigureTable;

    public final LinearLayout llSmartgrow;
    public final RelativeLayout llTableTop;
    public final LinearLayout llTableOffers;
    /**
     * Only progress and progressVolume are ProgressBar fields. progressSmartgrow is a
     * ConstraintLayout, so code that calls ProgressBar methods must use one of the first two.
     */
    public final ProgressBar progress;

    public final androidx.constraintlayout.widget.ConstraintLayout progressSmartgrow;
    public final ProgressBar progressVolume;
    /**
     * Neither RecyclerView gets an adapter or layout manager here, and the code that inflates this
     * binding must supply both before any items can appear.
     */
    public final RecyclerView recyclerComboBonification;
    public final RecyclerView recyclerComboProducts;
    public final RelativeLayout relativeChannels;
    public final TextView textView10;
    public final TextView textViewCashInfo;
    public final TextView textViewCashName;
    public final TextView textViewCashPayDuePayMargined;
    public final TextView textViewConditionDaysInfo;
    public final TextView textViewCustomerCode;
    public final TextView textViewFrequencyInfo;
    public final ScrollView scrollFigure;
    public final Spinner spinnerInitiative;
    /**
     * This field uses android.widget.Switch rather than an AppCompat or Material switch, so its
     * styling and API follow the platform class.
     */
    public final Switch switchDetailVolume;
    public final TableLayout tableFigure;
    /**
     * These are three groups of three TextViews numbered 0 to 2 (txtBr, txtEr and txtS). Each
     * numbered name is a separate field, and no array sits behind them.
     */
    public final TextView txtBr0;
    public final TextView txtBr1;
    public final TextView txtBr2;
    public final TextView txtEr0;
    public final TextView txtEr1;
    public final TextView txtEr2;
    public final TextView txtExtraBonus;
    public final TextView txtExtraBonusInfo;
    public final TextView txtFirld0;
    public final TextView txtfirstInfo2;
    public final TextView txtfirstInfo3;
    public final TextView txtS0;
    public final TextView txtS1;
    public final TextView txtS2;
    /**
     * The input fields are six EditText fields and one AutoCompleteTextView. Any parsing of their
     * text happens outside this class.
     */
    public final android.widget.EditText editSureQuantity;
    public final android.widget.AutoCompleteTextView autoCompleteText;
    public final EditText edtDiscount;
    public final EditText edtTsdiscount;
    public final EditText edtQuantityApprover;
    public final EditText edtQuantityApproved;
    public final TextView txtValueFast;
    public final TextView txtValueS6;
    public final EditText editTextNumberDecimal;
    /**
     * This field is declared as a plain View, so only View methods are available without a cast.
     */
    public final View viewLineFigures;

    /**
     * Arguments must arrive in exactly this order. Many neighbours share a type, such as long runs
     * of TextViews and EditTexts, so a misplaced argument still compiles but wires a field to the
     * wrong view.
     */
    public CargaPedComboBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnGenerate
        , androidx.appcompat.widget.AppCompatButton btnRemove
        , ImageButton btnShowFigures
        , ImageButton btnShowOffers
        , CheckBox checkMachine
        , CheckBox checkOnline
        , CheckBox checkboxCampaign
        , LinearLayout containerProducts
        , LinearLayout containerProvider
        , LinearLayout containerSpinner
        , ImageButton imgClose
        , ImageView imgFigure
        , ImageButton imgCopy, ImageButton imgPaste
        , ImageButton imgRemove
        , LinearLayout infoClient
        , TextView infoClient2
        , TextView infoSmartgrow
        , androidx.constraintlayout.widget.ConstraintLayout layoutFigureAverage
        , LinearLayout linLayoutClient
        , Spinner listPayType
        , RelativeLayout llCodigoCanal
        , LinearLayout llFigureTable
        , LinearLayout llSmartgrow
        , RelativeLayout llTableTop
        , LinearLayout llTableOffers, ProgressBar progress, androidx.constraintlayout.widget.ConstraintLayout progressSmartgrow
        , ProgressBar progressVolume
        , RecyclerView recyclerComboBonification
        , RecyclerView recyclerComboProducts
        , RelativeLayout relativeChannels
        , TextView textView10
        , TextView textViewCashInfo
        , TextView textViewCashName
        , TextView textViewCashPayDuePayMargined
        , TextView textViewConditionDaysInfo
        , TextView textViewCustomerCode
        , TextView textViewFrequencyInfo
        , ScrollView scrollFigure
        , Spinner spinnerInitiative
        , Switch switchDetailVolume, TableLayout tableFigure, TextView txtBr0, TextView txtBr1, TextView txtBr2, TextView txtEr0, TextView txtEr1, TextView txtEr2
        , TextView txtExtraBonus, TextView txtExtraBonusInfo, TextView txtFirld0, TextView txtfirstInfo2, TextView txtfirstInfo3, TextView txtS0, TextView txtS1, TextView txtS2
        , android.widget.EditText editSureQuantity, android.widget.AutoCompleteTextView autoCompleteText, EditText edtDiscount, EditText edtTsdiscount,
                                   EditText edtQuantityApprover,
        EditText edtQuantityApproved, TextView txtValueFast, TextView txtValueS6, EditText editTextNumberDecimal, View viewLineFigures) {
        // The base constructor records the binding component, root view and local field count
        // before any field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGenerate = btnGenerate;
        this.btnRemove = btnRemove;
        this.btnShowFigures = btnShowFigures;
        this.btnShowOffers = btnShowOffers;
        this.checkMachine = checkMachine;
        this.checkOnline = checkOnline;
        this.checkboxCampaign = checkboxCampaign;
        this.containerProducts = containerProducts;
        this.containerProvider = containerProvider;
        this.containerSpinner = containerSpinner;
        this.imgClose = imgClose;
        this.imgFigure = imgFigure;
        this.imgCopy = imgCopy;
        this.imgPaste = imgPaste;
        this.imgRemove = imgRemove;
        this.infoClient = infoClient;
        this.infoClient2 = infoClient2;
        this.infoSmartgrow = infoSmartgrow;
        this.layoutFigureAverage = layoutFigureAverage;
        this.linLayoutClient = linLayoutClient;
        this.listPayType = listPayType;
        this.llCodigoCanal = llCodigoCanal;
        this.llFigureTable = llFigureTable;
        this.llSmartgrow = llSmartgrow;
        this.llTableTop = llTableTop;
        this.llTableOffers = llTableOffers;
        this.progress = progress;
        this.progressSmartgrow = progressSmartgrow;
        this.progressVolume = progressVolume;
        this.recyclerComboBonification = recyclerComboBonification;
        this.recyclerComboProducts = recyclerComboProducts;
        this.relativeChannels = relativeChannels;
        this.textView10 = textView10;
        this.textViewCashInfo = textViewCashInfo;
        this.textViewCashName = textViewCashName;
        this.textViewCashPayDuePayMargined = textViewCashPayDuePayMargined;
        this.textViewConditionDaysInfo = textViewConditionDaysInfo;
        this.textViewCustomerCode = textViewCustomerCode;
        this.textViewFrequencyInfo = textViewFrequencyInfo;
        this.scrollFigure = scrollFigure;
        this.spinnerInitiative = spinnerInitiative;
        this.switchDetailVolume = switchDetailVolume;
        this.tableFigure = tableFigure;
        this.txtBr0 = txtBr0;
        this.txtBr1 = txtBr1;
        this.txtBr2 = txtBr2;
        this.txtEr0 = txtEr0;
        this.txtEr1 = txtEr1;
        this.txtEr2 = txtEr2;
        this.txtExtraBonus = txtExtraBonus;
        this.txtExtraBonusInfo = txtExtraBonusInfo;
        this.txtFirld0 = txtFirld0;
        this.txtfirstInfo2 = txtfirstInfo2;
        this.txtfirstInfo3 = txtfirstInfo3;
        this.txtS0 = txtS0;
        this.txtS1 = txtS1;
        this.txtS2 = txtS2;
        this.editSureQuantity = editSureQuantity;
        this.autoCompleteText = autoCompleteText;
        this.edtDiscount = edtDiscount;
        this.edtTsdiscount = edtTsdiscount;
        this.edtQuantityApprover = edtQuantityApprover;
        this.edtQuantityApproved = edtQuantityApproved;
        this.txtValueFast = txtValueFast;
        this.txtValueS6 = txtValueS6;
        this.editTextNumberDecimal = editTextNumberDecimal;
        this.viewLineFigures = viewLineFigures;
    }


    /**
     * This convenience overload passes the component from DataBindingUtil.getDefaultComponent(),
     * which is null unless the app has registered one.
     */
    public static CargaPedComboBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CargaPedComboBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.a_carga_ped_combo, attaching it to root only when
        // attachToRoot is true, and returns the registered binding. The cast throws
        // ClassCastException if that binding is not a CargaPedComboBinding.
        return ((CargaPedComboBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.a_carga_ped_combo, root, attachToRoot, component));
    }
}
