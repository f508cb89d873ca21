/*
 * Gives typed access to a RecyclerView and a TextView of layout
 * fragment_mix_gral_negocio_cerveza_page, either by inflating that layout or by wrapping a view
 * tree that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_mix_gral_negocio_cerveza_page. */
public class FragmentSolsaBexBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView rvGroupProducts;
public final android.widget.TextView tvTotal;
/**
 * Fills both final fields once, from v with the matching R.id, after the SimpleBinding constructor
 * has run on the same root.
 */
public FragmentSolsaBexBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
rvGroupProducts=v(R.id.rv_group_products);
tvTotal=v(R.id.tv_total);
}
public static FragmentSolsaBexBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentSolsaBexBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentSolsaBexBinding(null, inf(i, R.layout.fragment_mix_gral_negocio_cerveza_page, p, a));}
public static FragmentSolsaBexBinding bind(View v) {return new FragmentSolsaBexBinding(null, v);}
}
