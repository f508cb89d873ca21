/*
 * Exposes the date and title TextViews and the TimelineView of layout
 * rewards_campain_item_step_end, all found by id in the constructor. inflate builds the layout and
 * bind wraps an existing root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout rewards_campain_item_step_end. */
public class LastStepBinding extends SimpleBinding {
public final android.widget.TextView textDate;
public final android.widget.TextView textTitle;
public final com.github.vipulasri.timelineview.TimelineView timelineView;
public LastStepBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
textDate=v(R.id.text_date);
textTitle=v(R.id.text_title);
timelineView=v(R.id.timeline_view);
}
public static LastStepBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static LastStepBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new LastStepBinding(null, inf(i, R.layout.rewards_campain_item_step_end, p, a));}
/**
 * Makes a new binding on each call, with a null DataBindingComponent.
 */
public static LastStepBinding bind(View v) {return new LastStepBinding(null, v);}
}
