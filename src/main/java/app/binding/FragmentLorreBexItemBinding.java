/*
 * Binding for fragment_lorre_bex_item holding only its recycler_view_volumen list, resolved in the
 * constructor. Both inflate and bind create it with a null data binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_lorre_bex_item. */
public class FragmentLorreBexItemBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView recyclerViewVolumen;
public FragmentLorreBexItemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
recyclerViewVolumen=v(R.id.recycler_view_volumen);
}
public static FragmentLorreBexItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The parent and attach flag reach inf unchanged; the one-argument overload supplies null and
 * false.
 */
public static FragmentLorreBexItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentLorreBexItemBinding(null, inf(i, R.layout.fragment_lorre_bex_item, p, a));}
public static FragmentLorreBexItemBinding bind(View v) {return new FragmentLorreBexItemBinding(null, v);}
}
