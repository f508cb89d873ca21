/*
 * Binds the home screen view with no exposed fields, so callers search getRoot() for its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout view_home_bees. */
public class ViewHomeBeesBinding extends SimpleBinding {
/**
 * Only tags the root.
 */
public ViewHomeBeesBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static ViewHomeBeesBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * When attached to p, the root is the newly added child.
 */
public static ViewHomeBeesBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ViewHomeBeesBinding(null, inf(i, R.layout.view_home_bees, p, a));}
public static ViewHomeBeesBinding bind(View v) {return new ViewHomeBeesBinding(null, v);}
}
