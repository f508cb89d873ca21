/*
 * Holds the views of the home screen point-of-sale card: an icon, the current and total texts, and
 * a details label and value. All are resolved once from the root in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout view_home_pdv. */
public class PDVCardBinding extends SimpleBinding {
public final android.widget.TextView currentPdv;
/**
 * detailsLabel and detailsValue are typed as plain View, so setting their text needs a cast to the
 * concrete widget used in the layout.
 */
public final android.view.View detailsLabel;
public final android.view.View detailsValue;
public final android.widget.ImageView icon;
public final android.widget.TextView totalPdv;
public PDVCardBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
currentPdv=v(R.id.current_pdv);
detailsLabel=v(R.id.details_label);
detailsValue=v(R.id.details_value);
icon=v(R.id.icon);
totalPdv=v(R.id.total_pdv);
}
public static PDVCardBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Inflates view_home_pdv with a null component, the same as bind uses.
 */
public static PDVCardBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new PDVCardBinding(null, inf(i, R.layout.view_home_pdv, p, a));}
public static PDVCardBinding bind(View v) {return new PDVCardBinding(null, v);}
}
