/*
 * Holds typed references to a timeline marker and two text views for the first step of a rewards
 * campaign list. The three-argument inflate supplies the default binding component, and the
 * deprecated overload inflates the step layout and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.github.vipulasri.timelineview.TimelineView;

public abstract class RewardsCampaignStepStartBinding extends ViewDataBinding {

    /**
     * The timeline widget comes from the timelineview library and is stored as inflated.
     */
    public final TimelineView timelineView;

    public final TextView textTitle;

    public final TextView textDate;

    public RewardsCampaignStepStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimelineView timelineView
        , TextView textTitle
        , TextView textDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timelineView = timelineView;
        this.textTitle = textTitle;
        this.textDate = textDate;
    }

    /**
     * Meant for use per list item: pass the parent with attachToRoot false.
     */
    public static RewardsCampaignStepStartBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static RewardsCampaignStepStartBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Each call inflates a new view tree and returns a new binding.
        return (RewardsCampaignStepStartBinding)inflateInternal(inflater, R.layout.rewards_campain_item_step_start, root, attachToRoot, bindingComponent);
    }
}
