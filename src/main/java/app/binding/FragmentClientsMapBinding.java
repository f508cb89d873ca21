/*
 * Binding for fragment_clients_map that keeps no view references of its own. Both inflate
 * overloads hand the layout id to inf and wrap the returned root, while bind wraps an existing
 * root; all of them pass a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_clients_map. */
public class FragmentClientsMapBinding extends SimpleBinding {
public FragmentClientsMapBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static FragmentClientsMapBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentClientsMapBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentClientsMapBinding(null, inf(i, R.layout.fragment_clients_map, p, a));}
public static FragmentClientsMapBinding bind(View v) {return new FragmentClientsMapBinding(null, v);}
}
