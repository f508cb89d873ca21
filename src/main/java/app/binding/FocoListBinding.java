/*
 * Binds the fragment_avance_focos_page layout to its description text and recycler_view list, each
 * assigned from v by id during construction, and offers inflate and bind factories with a null
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_focos_page. */
public class FocoListBinding extends SimpleBinding {
public final android.widget.TextView description;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public FocoListBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
description=v(R.id.description);
recyclerView=v(R.id.recycler_view);
}
public static FocoListBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FocoListBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FocoListBinding(null, inf(i, R.layout.fragment_avance_focos_page, p, a));}
/**
 * Wraps a view already inflated from this layout; nothing is inflated again.
 */
public static FocoListBinding bind(View v) {return new FocoListBinding(null, v);}
}
