/*
 * Holds the views of a home screen rewards card, namely the card, its icon and three texts, as
 * final fields set once by the constructor. Inflation goes through ViewDataBinding.inflateInternal
 * with the default component. bind builds the concrete RewardsCardBinding around an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout view_home_rewards; RewardsCardBinding finds them. */
public abstract class RewardsCardBaseBinding extends ViewDataBinding {
public final androidx.cardview.widget.CardView cardRoot;
public final android.widget.ImageView iconRewards;
public final android.widget.TextView title;
public final android.widget.TextView txtRewardsTotal;
public final android.widget.TextView totalPoints;
/**
 * Assignment follows parameter order; title, txtRewardsTotal and totalPoints are all TextViews, so
 * swapping them at the call site still compiles.
 */
protected RewardsCardBaseBinding(Object c, View root, int n, androidx.cardview.widget.CardView cardRoot, android.widget.ImageView iconRewards, android.widget.TextView title, android.widget.TextView txtRewardsTotal, android.widget.TextView totalPoints) {
super(c, root, n);
this.cardRoot=cardRoot;this.iconRewards=iconRewards;this.title=title;this.txtRewardsTotal=txtRewardsTotal;this.totalPoints=totalPoints;

}
/**
 * Uses no parent and no attachment.
 */
public static RewardsCardBaseBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static RewardsCardBaseBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.view_home_rewards, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Returns a RewardsCardBinding built with the default component, the same component the inflate
 * path uses.
 */
public static RewardsCardBaseBinding bind(View v) {return new RewardsCardBinding(DataBindingUtil.getDefaultComponent(), v);}
}
