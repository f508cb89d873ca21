/*
 * Binding for layout fragment_avance_cobertura_detail_page whose only reference is its
 * RecyclerView. Both inflate and bind build it with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_cobertura_detail_page. */
public class FragmentGroupCoberturaBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public FragmentGroupCoberturaBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
// Set during construction, before inflate or bind hands the binding to any caller.
recyclerView=v(R.id.recycler_view);
}
public static FragmentGroupCoberturaBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentGroupCoberturaBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentGroupCoberturaBinding(null, inf(i, R.layout.fragment_avance_cobertura_detail_page, p, a));}
public static FragmentGroupCoberturaBinding bind(View v) {return new FragmentGroupCoberturaBinding(null, v);}
}
