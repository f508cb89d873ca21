/*
 * Binds one row_garnetor_focos_nuevo row: ten views, among them a details layout, an arrow image,
 * the ShapeableImageView imgObjetivo, one EditText and several text views, are assigned from v by
 * id in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_garnetor_focos_nuevo. */
public class FocoItemBinding extends SimpleBinding {
public final android.widget.LinearLayout detailsLayout;
public final android.widget.ImageView imgArrow;
public final com.google.android.material.imageview.ShapeableImageView imgObjetivo;
/**
 * inputTargetDaily is an EditText bound to id txt_focos_value, not to txt_target_daily, which
 * belongs to the TextView txtTargetDaily.
 */
public final android.widget.EditText inputTargetDaily;
public final android.widget.TextView txtFormula;
public final android.widget.TextView txtName;
public final android.widget.TextView txtRealMonthly;
public final android.widget.TextView txtRemaining;
public final android.widget.TextView txtTargetDaily;
public final android.widget.TextView txtTargetMonthly;
public FocoItemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
detailsLayout=v(R.id.details_layout);
imgArrow=v(R.id.img_arrow);
imgObjetivo=v(R.id.img_objetivo);
inputTargetDaily=v(R.id.txt_focos_value);
txtFormula=v(R.id.txt_formula);
txtName=v(R.id.txt_name);
txtRealMonthly=v(R.id.txt_real_monthly);
txtRemaining=v(R.id.txt_remaining);
txtTargetDaily=v(R.id.txt_target_daily);
txtTargetMonthly=v(R.id.txt_target_monthly);
}
public static FocoItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Inflates with a null component; with p given and a false, the row takes p's layout params
 * without being added to it.
 */
public static FocoItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FocoItemBinding(null, inf(i, R.layout.row_garnetor_focos_nuevo, p, a));}
public static FocoItemBinding bind(View v) {return new FocoItemBinding(null, v);}
}
