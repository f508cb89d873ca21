/*
 * Binding for fragment_send that holds no view fields. Inflate hands the layout id, parent and
 * attach flag to inf and wraps the result, while bind wraps an existing root, both with a null
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_send. */
public class FragmentSendBinding extends SimpleBinding {
public FragmentSendBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static FragmentSendBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentSendBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentSendBinding(null, inf(i, R.layout.fragment_send, p, a));}
public static FragmentSendBinding bind(View v) {return new FragmentSendBinding(null, v);}
}
