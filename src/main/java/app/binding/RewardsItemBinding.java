/*
 * Exposes a rewards point row's separator, date, description and points views as final public
 * fields set once by the constructor. Both inflate overloads delegate to
 * ViewDataBinding.inflateInternal with the row layout. bind returns a StatementRowBinding built
 * around a given view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout rewards_point_item; StatementRowBinding finds them. */
public abstract class RewardsItemBinding extends ViewDataBinding {
public final android.view.View separator;
public final android.widget.TextView date;
public final android.widget.TextView description;
public final android.widget.TextView points;
/**
 * date, description and points are all TextViews, so only their order at the call site keeps them
 * apart.
 */
protected RewardsItemBinding(Object c, View root, int n, android.view.View separator, android.widget.TextView date, android.widget.TextView description, android.widget.TextView points) {
super(c, root, n);
this.separator=separator;this.date=date;this.description=description;this.points=points;

}
public static RewardsItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static RewardsItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.rewards_point_item, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Uses the default binding component, as the inflate path does.
 */
public static RewardsItemBinding bind(View v) {return new StatementRowBinding(DataBindingUtil.getDefaultComponent(), v);}
}
