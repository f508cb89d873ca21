/*
 * Wraps the navigation view layout's root without exposing any child views, so callers work only
 * with the root they inflated or passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout navigation_view_layout. */
public class NavigationViewLayoutBinding extends SimpleBinding {
/**
 * Declares no fields, so the constructor only forwards the component and the root to the base.
 */
public NavigationViewLayoutBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static NavigationViewLayoutBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static NavigationViewLayoutBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new NavigationViewLayoutBinding(null, inf(i, R.layout.navigation_view_layout, p, a));}
public static NavigationViewLayoutBinding bind(View v) {return new NavigationViewLayoutBinding(null, v);}
}
