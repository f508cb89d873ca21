/*
 * Holds three views of one row layout, a LinearLayout container and two TextViews, assigned in the
 * constructor by passing each id to v. inflate goes through inf, and every route uses a null
 * binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_cobranzas_empresa_list. */
public class CompanyItemBinding extends SimpleBinding {
/**
 * Typed as a LinearLayout, so layout-specific calls need no cast.
 */
public final android.widget.LinearLayout container;
public final android.widget.TextView empresaText;
public final android.widget.TextView totalText;
public CompanyItemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
container=v(R.id.container);
empresaText=v(R.id.empresa_text);
totalText=v(R.id.total_text);
}
public static CompanyItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CompanyItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CompanyItemBinding(null, inf(i, R.layout.row_cobranzas_empresa_list, p, a));}
public static CompanyItemBinding bind(View v) {return new CompanyItemBinding(null, v);}
}
