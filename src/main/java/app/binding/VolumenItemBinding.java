/*
 * Binds a volume target row with ten views, among them a details layout, an arrow image, an input
 * for the daily target and several value texts, all found by id once at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_garnetor_objetivo. */
public class VolumenItemBinding extends SimpleBinding {
public final android.widget.LinearLayout detailsLayout;
public final android.widget.ImageView imgArrow;
/**
 * The field name differs from its id: this looks up txt_objetivo_value.
 */
public final android.widget.EditText inputTargetDaily;
public final android.widget.TextView txtMediaNecesaria;
public final android.widget.TextView txtMediaReal;
public final android.widget.TextView txtName;
public final android.widget.TextView txtTargetDaily;
public final android.widget.TextView txtTendenciaMonthly;
public final android.widget.TextView txtValue14D;
public final android.widget.TextView txtValue7D;
/**
 * The lookups run once, so the fields keep the views present at construction and are never
 * refreshed.
 */
public VolumenItemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
detailsLayout=v(R.id.details_layout);
imgArrow=v(R.id.img_arrow);
inputTargetDaily=v(R.id.txt_objetivo_value);
txtMediaNecesaria=v(R.id.txt_media_necesaria);
txtMediaReal=v(R.id.txt_media_real);
txtName=v(R.id.txt_name);
txtTargetDaily=v(R.id.txt_target_daily);
txtTendenciaMonthly=v(R.id.txt_tendencia_monthly);
txtValue14D=v(R.id.txt_value14_d);
txtValue7D=v(R.id.txt_value7_d);
}
public static VolumenItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * When attached to p, the binding wraps the child just added, not p.
 */
public static VolumenItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new VolumenItemBinding(null, inf(i, R.layout.row_garnetor_objetivo, p, a));}
public static VolumenItemBinding bind(View v) {return new VolumenItemBinding(null, v);}
}
