/*
 * Exposes the single item_text TextView of layout item_string, found by id in the constructor.
 * inflate builds the layout and bind wraps an existing root, each call making a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout item_string. */
public class ItemStringBinding extends SimpleBinding {
public final android.widget.TextView itemText;
public ItemStringBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
itemText=v(R.id.item_text);
}
public static ItemStringBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ItemStringBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ItemStringBinding(null, inf(i, R.layout.item_string, p, a));}
public static ItemStringBinding bind(View v) {return new ItemStringBinding(null, v);}
}
