/*
 * Wraps the root of layout fragment_webviewform with no view fields and offers only the inflate
 * and bind factories. Both create a new instance with a null DataBindingComponent on every call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_webviewform. */
public class FragmentWebviewformBinding extends SimpleBinding {
public FragmentWebviewformBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static FragmentWebviewformBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentWebviewformBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentWebviewformBinding(null, inf(i, R.layout.fragment_webviewform, p, a));}
public static FragmentWebviewformBinding bind(View v) {return new FragmentWebviewformBinding(null, v);}
}
