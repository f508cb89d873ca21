/*
 * Exposes eight views of one row layout as public final fields, each assigned once in the
 * constructor by passing its layout id to v. The inflate overloads hand the inflater, layout,
 * parent and attach flag to inf first. bind starts from a view the caller already has, and every
 * route builds the binding with a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_garnetor_cobertura_nuevo. */
public class CoberturaDetailBinding extends SimpleBinding {
public final android.widget.ImageView imgArrow;
public final android.widget.EditText inputTargetDaily;
public final android.widget.LinearLayout layoutDetails;
public final android.widget.TextView txtName;
public final android.widget.TextView txtRealMonthly;
public final android.widget.TextView txtRemaining;
public final android.widget.TextView txtTargetDaily;
public final android.widget.TextView txtTargetMonthly;
public CoberturaDetailBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
imgArrow=v(R.id.img_arrow);
// inputTargetDaily is read from id txt_cobertura_value, not from an id matching the field name.
inputTargetDaily=v(R.id.txt_cobertura_value);
layoutDetails=v(R.id.layout_details);
txtName=v(R.id.txt_name);
txtRealMonthly=v(R.id.txt_real_monthly);
txtRemaining=v(R.id.txt_remaining);
txtTargetDaily=v(R.id.txt_target_daily);
txtTargetMonthly=v(R.id.txt_target_monthly);
}
public static CoberturaDetailBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * A null parent with attach false leaves the inflated root unattached.
 */
public static CoberturaDetailBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CoberturaDetailBinding(null, inf(i, R.layout.row_garnetor_cobertura_nuevo, p, a));}
public static CoberturaDetailBinding bind(View v) {return new CoberturaDetailBinding(null, v);}
}
