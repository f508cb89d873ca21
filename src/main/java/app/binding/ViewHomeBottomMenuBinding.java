/*
 * Binds the home screen bottom menu without exposing any views; it only inflates or wraps the
 * layout and tags the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout view_home_bottom_menu. */
public class ViewHomeBottomMenuBinding extends SimpleBinding {
/**
 * Nothing is looked up beyond SimpleBinding's setup.
 */
public ViewHomeBottomMenuBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static ViewHomeBottomMenuBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * With a parent and attach true, the added child becomes the root.
 */
public static ViewHomeBottomMenuBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ViewHomeBottomMenuBinding(null, inf(i, R.layout.view_home_bottom_menu, p, a));}
public static ViewHomeBottomMenuBinding bind(View v) {return new ViewHomeBottomMenuBinding(null, v);}
}
