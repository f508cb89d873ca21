/*
 * Holds the views of one row layout as public final fields and offers the usual inflate and bind
 * entry points. The constructor receives every view already resolved and passes the binding
 * component and count straight to ViewDataBinding. inflate goes through the library's
 * inflateInternal with the default component. bind(View) builds a CoberturaBinding over a view
 * that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout row_garnetor_cobertura_mensual; CoberturaBinding finds them. */
public abstract class CoberturaBindingBase extends ViewDataBinding {
public final com.google.android.material.button.MaterialButton btnStatus;
public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutData;
public final android.view.View divider;
public final com.google.android.material.imageview.ShapeableImageView imgObjetivo;
public final android.widget.ProgressBar progressBar;
public final android.widget.TextView txtProgress;
public final android.widget.TextView txtDailyProgress;
public final android.widget.TextView txtName;
public final android.widget.TextView dailyLabel;
public final android.widget.TextView txtSubgroups;
/**
 * The view arguments must arrive in the same order as the assignments below, or fields get the
 * wrong views; c and n go to the ViewDataBinding constructor as the component and its local field
 * count.
 */
protected CoberturaBindingBase(Object c, View root, int n, com.google.android.material.button.MaterialButton btnStatus, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutData, android.view.View divider, com.google.android.material.imageview.ShapeableImageView imgObjetivo, android.widget.ProgressBar progressBar, android.widget.TextView txtProgress, android.widget.TextView txtDailyProgress, android.widget.TextView txtName, android.widget.TextView dailyLabel, android.widget.TextView txtSubgroups) {
super(c, root, n);
this.btnStatus=btnStatus;this.constraintLayoutData=constraintLayoutData;this.divider=divider;this.imgObjetivo=imgObjetivo;this.progressBar=progressBar;this.txtProgress=txtProgress;this.txtDailyProgress=txtDailyProgress;this.txtName=txtName;this.dailyLabel=dailyLabel;this.txtSubgroups=txtSubgroups;

}
/**
 * Inflates with no parent and without attaching, so the caller decides where the row's root ends
 * up.
 */
public static CoberturaBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CoberturaBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.row_garnetor_cobertura_mensual, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Builds a CoberturaBinding, typed as this base, with the default component over an existing v;
 * nothing is inflated here.
 */
public static CoberturaBindingBase bind(View v) {return new CoberturaBinding(DataBindingUtil.getDefaultComponent(), v);}
}
