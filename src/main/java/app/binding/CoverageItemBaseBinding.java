/*
 * Holds ten views of one monthly row layout as public final fields, all handed in already resolved
 * through the constructor. inflate goes through the library's inflateInternal with the default
 * component, and bind(View) builds a CoverageItemBinding over an existing view. No view is looked
 * up here by id, so whatever subclass calls the constructor decides which views the fields hold.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout row_garnetor_foco_mensual; CoverageItemBinding finds them. */
public abstract class CoverageItemBaseBinding extends ViewDataBinding {
public final com.google.android.material.button.MaterialButton btnCoberturaStatus;
public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutData;
public final android.view.View dividerFooter;
public final com.google.android.material.imageview.ShapeableImageView imgObjetivo;
public final android.widget.ProgressBar progressCoberturaMensual;
public final android.widget.TextView txtCoberturaCurrentProgress;
public final android.widget.TextView txtCoberturaCurrentProgressPlanificado;
public final android.widget.TextView txtCoberturaName;
public final android.widget.TextView txtCoberturaPlanificado;
public final android.widget.TextView txtCoberturaSubname;
/**
 * The ten view arguments map one to one onto the fields in the order assigned below; c and n go to
 * ViewDataBinding as the component and its local field count.
 */
protected CoverageItemBaseBinding(Object c, View root, int n, com.google.android.material.button.MaterialButton btnCoberturaStatus, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutData, android.view.View dividerFooter, com.google.android.material.imageview.ShapeableImageView imgObjetivo, android.widget.ProgressBar progressCoberturaMensual, android.widget.TextView txtCoberturaCurrentProgress, android.widget.TextView txtCoberturaCurrentProgressPlanificado, android.widget.TextView txtCoberturaName, android.widget.TextView txtCoberturaPlanificado, android.widget.TextView txtCoberturaSubname) {
super(c, root, n);
this.btnCoberturaStatus=btnCoberturaStatus;this.constraintLayoutData=constraintLayoutData;this.dividerFooter=dividerFooter;this.imgObjetivo=imgObjetivo;this.progressCoberturaMensual=progressCoberturaMensual;this.txtCoberturaCurrentProgress=txtCoberturaCurrentProgress;this.txtCoberturaCurrentProgressPlanificado=txtCoberturaCurrentProgressPlanificado;this.txtCoberturaName=txtCoberturaName;this.txtCoberturaPlanificado=txtCoberturaPlanificado;this.txtCoberturaSubname=txtCoberturaSubname;

}
public static CoverageItemBaseBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CoverageItemBaseBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.row_garnetor_foco_mensual, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Returns a CoverageItemBinding typed as this base, built with the default component.
 */
public static CoverageItemBaseBinding bind(View v) {return new CoverageItemBinding(DataBindingUtil.getDefaultComponent(), v);}
}
