/*
 * Holds the date text, title text and timeline view of one centre step row. Each is resolved once
 * in the constructor, from the root view that the inflate and bind factories supply.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout rewards_campain_item_step_center. */
public class MiddleStepBinding extends SimpleBinding {
public final android.widget.TextView textDate;
public final android.widget.TextView textTitle;
public final com.github.vipulasri.timelineview.TimelineView timelineView;
public MiddleStepBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
textDate=v(R.id.text_date);
textTitle=v(R.id.text_title);
timelineView=v(R.id.timeline_view);
}
/**
 * Passes a null parent and false to the fuller overload, so placing the returned root in a view
 * hierarchy is left to the caller.
 */
public static MiddleStepBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Every factory passes a null data-binding component, and the view produced for the centre step
 * layout becomes the root.
 */
public static MiddleStepBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new MiddleStepBinding(null, inf(i, R.layout.rewards_campain_item_step_center, p, a));}
public static MiddleStepBinding bind(View v) {return new MiddleStepBinding(null, v);}
}
