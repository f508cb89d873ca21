/*
 * Gives a campaign sub-item row typed access to its name text, its nested steps list and a values
 * container, each looked up by id once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout rewards_campain_subitem. */
public class RewardsCampainSubitemBinding extends SimpleBinding {
public final android.widget.TextView campaignName;
public final androidx.recyclerview.widget.RecyclerView stepsRecyclerView;
public final android.widget.LinearLayout valuesLayout;
public RewardsCampainSubitemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
campaignName=v(R.id.campaign_name);
// Only finds the view; this binding sets no adapter on it.
stepsRecyclerView=v(R.id.steps_recycler_view);
valuesLayout=v(R.id.values_layout);
}
public static RewardsCampainSubitemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * When the view is attached to p, SimpleBinding.inf returns the newly added child rather than p,
 * so the binding still wraps the row itself.
 */
public static RewardsCampainSubitemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RewardsCampainSubitemBinding(null, inf(i, R.layout.rewards_campain_subitem, p, a));}
public static RewardsCampainSubitemBinding bind(View v) {return new RewardsCampainSubitemBinding(null, v);}
}
