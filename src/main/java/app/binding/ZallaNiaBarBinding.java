/*
 * Wraps a view of the zalla_nia_bar layout: the inflate methods inflate that layout and wrap its
 * root, while bind wraps a view that already exists, each passing a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout zalla_nia_bar. */
public class ZallaNiaBarBinding extends SimpleBinding {
public ZallaNiaBarBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static ZallaNiaBarBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ZallaNiaBarBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ZallaNiaBarBinding(null, inf(i, R.layout.zalla_nia_bar, p, a));}
public static ZallaNiaBarBinding bind(View v) {return new ZallaNiaBarBinding(null, v);}
}
