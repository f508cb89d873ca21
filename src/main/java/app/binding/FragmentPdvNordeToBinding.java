/*
 * Binding for fragment_pdv_norde_to that keeps its RecyclerView and an untyped view-model slot;
 * this class only stores and hands back the model. Both inflate overloads and bind create it with
 * a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_pdv_norde_to. */
public class FragmentPdvNordeToBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public FragmentPdvNordeToBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
recyclerView=v(R.id.recycler_view);
}
private Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static FragmentPdvNordeToBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentPdvNordeToBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentPdvNordeToBinding(null, inf(i, R.layout.fragment_pdv_norde_to, p, a));}
public static FragmentPdvNordeToBinding bind(View v) {return new FragmentPdvNordeToBinding(null, v);}
}
