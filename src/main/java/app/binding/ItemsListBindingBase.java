/*
 * Declares the single RecyclerView of layout fragment_rewards_active, supplied by the concrete
 * ItemsListBinding through the protected constructor. inflate uses ViewDataBinding.inflateInternal
 * with the default component, and bind builds an ItemsListBinding over an existing root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout fragment_rewards_active; ItemsListBinding finds them. */
public abstract class ItemsListBindingBase extends ViewDataBinding {
public final androidx.recyclerview.widget.RecyclerView recyclerView;
/**
 * n is passed straight to the ViewDataBinding constructor as its count of local observable fields.
 */
protected ItemsListBindingBase(Object c, View root, int n, androidx.recyclerview.widget.RecyclerView recyclerView) {
super(c, root, n);
this.recyclerView=recyclerView;

}
public static ItemsListBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ItemsListBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.fragment_rewards_active, p, a, DataBindingUtil.getDefaultComponent());}
public static ItemsListBindingBase bind(View v) {return new ItemsListBinding(DataBindingUtil.getDefaultComponent(), v);}
}
