/*
 * Binds a rewards finish screen that exposes a single RecyclerView, looked up by id once at
 * construction through SimpleBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_rewards_finish. */
public class RewardsBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public RewardsBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
// Null if the root has no view with this id.
recyclerView=v(R.id.recycler_view);
}
public static RewardsBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Passes a null component, as bind does.
 */
public static RewardsBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RewardsBinding(null, inf(i, R.layout.fragment_rewards_finish, p, a));}
public static RewardsBinding bind(View v) {return new RewardsBinding(null, v);}
}
