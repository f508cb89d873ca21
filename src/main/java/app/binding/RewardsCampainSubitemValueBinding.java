/*
 * Binds one value entry of a campaign sub-item, holding a progress text and a target text, both
 * found by id at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout rewards_campain_subitem_value. */
public class RewardsCampainSubitemValueBinding extends SimpleBinding {
public final android.widget.TextView valueProgress;
public final android.widget.TextView valueTarget;
public RewardsCampainSubitemValueBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
valueProgress=v(R.id.value_progress);
valueTarget=v(R.id.value_target);
}
public static RewardsCampainSubitemValueBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * With attach true the view is added to p, and the binding is built on that added child, not on p.
 */
public static RewardsCampainSubitemValueBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RewardsCampainSubitemValueBinding(null, inf(i, R.layout.rewards_campain_subitem_value, p, a));}
/**
 * Wraps an existing view without inflating it; pass the entry's own root, because lookups search
 * only within it.
 */
public static RewardsCampainSubitemValueBinding bind(View v) {return new RewardsCampainSubitemValueBinding(null, v);}
}
