/*
 * Declares the forty-two views of the fragment_garnetor layout as final fields of an abstract
 * ViewDataBinding, plus a GarneTorViewModel slot. A subclass passes every view positionally
 * through the protected constructor. topDivider is not a parameter: it is set to the same
 * HeaderDividerBinding as headerDivider. setViewModel is abstract and getViewModel reads the
 * public mViewModel field, so an implementation must store into mViewModel for getViewModel to
 * return it. inflate lets the data binding mapper choose the concrete class, while bind builds a
 * GarneTorBinding directly with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout fragment_garnetor; GarneTorBinding finds them. */
public abstract class CmqaxumDailyresumeDailyResumeFragmentBinding extends ViewDataBinding {
/**
 * btnSave is the only Button among the fields.
 */
public final android.widget.Button btnSave;
/**
 * dividerTotal is a plain View, so only View methods apply to it without a cast.
 */
public final android.view.View dividerTotal;
/**
 * infoCobertura, infoTotal and infoVolumen are ImageViews, as are the two warning images that
 * follow.
 */
public final android.widget.ImageView infoCobertura;
public final android.widget.ImageView infoTotal;
public final android.widget.ImageView infoVolumen;
public final android.widget.ImageView imgWarningObjetivos;
public final android.widget.ImageView imgWarningOldData;
public final android.widget.LinearLayout layPanel;
public final androidx.constraintlayout.widget.ConstraintLayout layoutCenter;
/**
 * Four CardViews: layoutObjetivos, layoutObjetivosWarning, oldDataWarning and layoutSueldo. The
 * third breaks the layout prefix used by the others.
 */
public final androidx.cardview.widget.CardView layoutObjetivos;
public final androidx.cardview.widget.CardView layoutObjetivosWarning;
public final androidx.cardview.widget.CardView oldDataWarning;
public final androidx.cardview.widget.CardView layoutSueldo;
public final androidx.constraintlayout.widget.ConstraintLayout layoutTopLeft;
public final androidx.constraintlayout.widget.ConstraintLayout layoutTopRight;
/**
 * rvCoberturas, rvFocos and rvVolumen are three separate RecyclerViews, each needing its own
 * adapter.
 */
public final androidx.recyclerview.widget.RecyclerView rvCoberturas;
public final androidx.recyclerview.widget.RecyclerView rvFocos;
public final androidx.recyclerview.widget.RecyclerView rvVolumen;
/**
 * A NestedScrollView that wraps scrolling content, which lets scrolling coordinate with nested
 * lists.
 */
public final androidx.core.widget.NestedScrollView scroll;
/**
 * A HeaderDividerBinding rather than a view, held as a nested binding object.
 */
public final HeaderDividerBinding headerDivider;
/**
 * The first of twenty-one TextViews. Their constructor parameters run from focosEmpty through
 * txtVariableTotalValueDivider in exactly this order.
 */
public final android.widget.TextView focosEmpty;
public final android.widget.TextView coberturasEmpty;
public final android.widget.TextView txtObjetivosTitle;
public final android.widget.TextView txtSaldoTitle;
public final android.widget.TextView coberturasSubtitle;
public final android.widget.TextView txtSubtitle2Objetivos;
public final android.widget.TextView txtSubtitleObjetivos;
public final android.widget.TextView txtTendencia;
public final android.widget.TextView textCoberturaTendencia;
public final android.widget.TextView textCoberturaTarget;
public final android.widget.TextView txtTendenciaHoyValueDivider;
public final android.widget.TextView txtTitleCobertura;
public final android.widget.TextView txtTitleFocos;
public final android.widget.TextView txtVariableHoy;
public final android.widget.TextView textVolumenTendencia;
public final android.widget.TextView textVolumenTarget;
public final android.widget.TextView txtVariableHoyValueDivider;
public final android.widget.TextView txtVariableTotal;
public final android.widget.TextView textTotalTendencia;
public final android.widget.TextView textTotalTarget;
public final android.widget.TextView txtVariableTotalValueDivider;
/**
 * An alias assigned from headerDivider; both fields always hold the same nested binding.
 */
public final HeaderDividerBinding topDivider;
/**
 * The parameter list is positional and mostly TextViews. A subclass that swaps two TextView
 * arguments compiles but binds the wrong view to each field, so order must follow the field
 * declarations. topDivider has no parameter, so there are forty-two views after root and n. n goes
 * to ViewDataBinding as the count of observed local fields.
 */
protected CmqaxumDailyresumeDailyResumeFragmentBinding(Object c, View root, int n, android.widget.Button btnSave, android.view.View dividerTotal, android.widget.ImageView infoCobertura, android.widget.ImageView infoTotal, android.widget.ImageView infoVolumen, android.widget.ImageView imgWarningObjetivos, android.widget.ImageView imgWarningOldData, android.widget.LinearLayout layPanel, androidx.constraintlayout.widget.ConstraintLayout layoutCenter, androidx.cardview.widget.CardView layoutObjetivos, androidx.cardview.widget.CardView layoutObjetivosWarning, androidx.cardview.widget.CardView oldDataWarning, androidx.cardview.widget.CardView layoutSueldo, androidx.constraintlayout.widget.ConstraintLayout layoutTopLeft, androidx.constraintlayout.widget.ConstraintLayout layoutTopRight, androidx.recyclerview.widget.RecyclerView rvCoberturas, androidx.recyclerview.widget.RecyclerView rvFocos, androidx.recyclerview.widget.RecyclerView rvVolumen, androidx.core.widget.NestedScrollView scroll, HeaderDividerBinding headerDivider, android.widget.TextView focosEmpty, android.widget.TextView coberturasEmpty, android.widget.TextView txtObjetivosTitle, android.widget.TextView txtSaldoTitle, android.widget.TextView coberturasSubtitle, android.widget.TextView txtSubtitle2Objetivos, android.widget.TextView txtSubtitleObjetivos, android.widget.TextView txtTendencia, android.widget.TextView textCoberturaTendencia, android.widget.TextView textCoberturaTarget, android.widget.TextView txtTendenciaHoyValueDivider, android.widget.TextView txtTitleCobertura, android.widget.TextView txtTitleFocos, android.widget.TextView txtVariableHoy, android.widget.TextView textVolumenTendencia, android.widget.TextView textVolumenTarget, android.widget.TextView txtVariableHoyValueDivider, android.widget.TextView txtVariableTotal, android.widget.TextView textTotalTendencia, android.widget.TextView textTotalTarget, android.widget.TextView txtVariableTotalValueDivider) {
super(c, root, n);
// Assignments follow parameter order. The last one, topDivider, reuses headerDivider instead of
// taking a new value.
this.btnSave=btnSave;this.dividerTotal=dividerTotal;this.infoCobertura=infoCobertura;this.infoTotal=infoTotal;this.infoVolumen=infoVolumen;this.imgWarningObjetivos=imgWarningObjetivos;this.imgWarningOldData=imgWarningOldData;this.layPanel=layPanel;this.layoutCenter=layoutCenter;this.layoutObjetivos=layoutObjetivos;this.layoutObjetivosWarning=layoutObjetivosWarning;this.oldDataWarning=oldDataWarning;this.layoutSueldo=layoutSueldo;this.layoutTopLeft=layoutTopLeft;this.layoutTopRight=layoutTopRight;this.rvCoberturas=rvCoberturas;this.rvFocos=rvFocos;this.rvVolumen=rvVolumen;this.scroll=scroll;this.headerDivider=headerDivider;this.focosEmpty=focosEmpty;this.coberturasEmpty=coberturasEmpty;this.txtObjetivosTitle=txtObjetivosTitle;this.txtSaldoTitle=txtSaldoTitle;this.coberturasSubtitle=coberturasSubtitle;this.txtSubtitle2Objetivos=txtSubtitle2Objetivos;this.txtSubtitleObjetivos=txtSubtitleObjetivos;this.txtTendencia=txtTendencia;this.textCoberturaTendencia=textCoberturaTendencia;this.textCoberturaTarget=textCoberturaTarget;this.txtTendenciaHoyValueDivider=txtTendenciaHoyValueDivider;this.txtTitleCobertura=txtTitleCobertura;this.txtTitleFocos=txtTitleFocos;this.txtVariableHoy=txtVariableHoy;this.textVolumenTendencia=textVolumenTendencia;this.textVolumenTarget=textVolumenTarget;this.txtVariableHoyValueDivider=txtVariableHoyValueDivider;this.txtVariableTotal=txtVariableTotal;this.textTotalTendencia=textTotalTendencia;this.textTotalTarget=textTotalTarget;this.txtVariableTotalValueDivider=txtVariableTotalValueDivider;this.topDivider=headerDivider;

}
/**
 * Public and not final, so any code can replace it. getViewModel returns whatever it holds, null
 * until something sets it.
 */
public com.fenmelor.pic.cmqaxum2.garnetor.GarneTorViewModel mViewModel;
/**
 * Abstract, so each concrete binding decides how to store the model and rebind. getViewModel only
 * sees the value if that method writes mViewModel.
 */
public abstract void setViewModel(com.fenmelor.pic.cmqaxum2.garnetor.GarneTorViewModel x);
/**
 * Reads the field directly and does not call the subclass.
 */
public com.fenmelor.pic.cmqaxum2.garnetor.GarneTorViewModel getViewModel(){return mViewModel;}
public static CmqaxumDailyresumeDailyResumeFragmentBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The mapper's binding is cast to CmqaxumDailyresumeDailyResumeFragmentBinding at this call, and
 * any other type throws ClassCastException.
 */
public static CmqaxumDailyresumeDailyResumeFragmentBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.fragment_garnetor, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Builds the concrete GarneTorBinding around an existing root with the default component, without
 * going through the mapper.
 */
public static CmqaxumDailyresumeDailyResumeFragmentBinding bind(View v) {return new GarneTorBinding(DataBindingUtil.getDefaultComponent(), v);}
}
