/*
 * Inflates or wraps a coverage detail sub-item layout and tags its root, exposing no view fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_garnetor_cobertura_detail_subitem. */
public class RowGarnetorCoberturaDetailSubitemBinding extends SimpleBinding {
/**
 * Nothing is looked up, so callers must search getRoot() themselves.
 */
public RowGarnetorCoberturaDetailSubitemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static RowGarnetorCoberturaDetailSubitemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * With a parent and attach true, the newly added child becomes the root.
 */
public static RowGarnetorCoberturaDetailSubitemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RowGarnetorCoberturaDetailSubitemBinding(null, inf(i, R.layout.row_garnetor_cobertura_detail_subitem, p, a));}
/**
 * Accepts any view; because nothing is looked up, passing the wrong view shows up only when
 * callers search it.
 */
public static RowGarnetorCoberturaDetailSubitemBinding bind(View v) {return new RowGarnetorCoberturaDetailSubitemBinding(null, v);}
}
