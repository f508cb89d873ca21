/*
 * Declares the date TextView and the divider of layout header_divider. dateText arrives through
 * the protected constructor from HeaderDateBinding, while divider is looked up from root here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout header_divider; HeaderDateBinding finds them. */
public abstract class HeaderDividerBinding extends ViewDataBinding {
public final android.widget.TextView dateText;
public final android.view.View divider;
protected HeaderDividerBinding(Object c, View root, int n, android.widget.TextView dateText) {
super(c, root, n);
this.dateText=dateText;
// findViewById returns null when root has no view with id divider, so divider may be null and
// callers should check it before use.
divider=root.findViewById(R.id.divider);
}
public static HeaderDividerBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static HeaderDividerBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.header_divider, p, a, DataBindingUtil.getDefaultComponent());}
public static HeaderDividerBinding bind(View v) {return new HeaderDateBinding(DataBindingUtil.getDefaultComponent(), v);}
}
