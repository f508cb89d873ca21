/*
 * Wraps the root of layout fragment_update2 without exposing any child views, so callers reach
 * only what SimpleBinding offers. It is built by inflate, or from an existing view by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_update2. */
public class FragmentUpdate2Binding extends SimpleBinding {
public FragmentUpdate2Binding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static FragmentUpdate2Binding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentUpdate2Binding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentUpdate2Binding(null, inf(i, R.layout.fragment_update2, p, a));}
public static FragmentUpdate2Binding bind(View v) {return new FragmentUpdate2Binding(null, v);}
}
