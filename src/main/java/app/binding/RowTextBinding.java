/*
 * Binds a one-line row that exposes a single message text, found by id at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_text. */
public class RowTextBinding extends SimpleBinding {
public final android.widget.TextView messageText;
public RowTextBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
// Null if the layout lacks this id.
messageText=v(R.id.message_text);
}
public static RowTextBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * When attached, the root is the child just added to p.
 */
public static RowTextBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RowTextBinding(null, inf(i, R.layout.row_text, p, a));}
public static RowTextBinding bind(View v) {return new RowTextBinding(null, v);}
}
