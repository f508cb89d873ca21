/*
 * Declares the eight views of layout list_item_timeline, including a TimelineView from the
 * timelineview library, and receives them from ItemTimelineBindingImpl through the protected
 * constructor. inflate goes through ViewDataBinding.inflateInternal with the default component,
 * and bind always builds an ItemTimelineBindingImpl.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout list_item_timeline; ItemTimelineBindingImpl finds them. */
public abstract class ItemTimelineBinding extends ViewDataBinding {
public final android.widget.ImageView iconCart;
public final android.widget.ImageView iconMap;
public final android.widget.TextView outOfRoute;
public final android.widget.TextView textTimelineCheckIn;
public final android.widget.TextView textTimelineName;
public final android.widget.TextView textTimelineNumber;
public final android.widget.TextView textTimelineTime;
public final com.github.vipulasri.timelineview.TimelineView timeline;
/**
 * Views are stored by position. The five TextViews and the two ImageViews share types, so passing
 * them in another order compiles and silently binds fields to the wrong views.
 */
protected ItemTimelineBinding(Object c, View root, int n, android.widget.ImageView iconCart, android.widget.ImageView iconMap, android.widget.TextView outOfRoute, android.widget.TextView textTimelineCheckIn, android.widget.TextView textTimelineName, android.widget.TextView textTimelineNumber, android.widget.TextView textTimelineTime, com.github.vipulasri.timelineview.TimelineView timeline) {
super(c, root, n);
this.iconCart=iconCart;this.iconMap=iconMap;this.outOfRoute=outOfRoute;this.textTimelineCheckIn=textTimelineCheckIn;this.textTimelineName=textTimelineName;this.textTimelineNumber=textTimelineNumber;this.textTimelineTime=textTimelineTime;this.timeline=timeline;

}
public static ItemTimelineBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Relies on the data binding mapper to build the binding for list_item_timeline; the result is
 * cast to ItemTimelineBinding.
 */
public static ItemTimelineBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.list_item_timeline, p, a, DataBindingUtil.getDefaultComponent());}
public static ItemTimelineBinding bind(View v) {return new ItemTimelineBindingImpl(DataBindingUtil.getDefaultComponent(), v);}
}
