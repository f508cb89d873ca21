package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout rewards_campain_subitem. */
public class RewardsCampainSubitemBinding extends SimpleBinding {
public RewardsCampainSubitemBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static RewardsCampainSubitemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static RewardsCampainSubitemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RewardsCampainSubitemBinding(null, inf(i, R.layout.rewards_campain_subitem, p, a));}
public static RewardsCampainSubitemBinding bind(View v) {return new RewardsCampainSubitemBinding(null, v);}
}
