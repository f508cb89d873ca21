/*
 * Finds a timeline item's three views by id and hands them to the superclass constructor. The
 * layout has no binding expressions, so each rebinding hook below does nothing.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout rewards_campain_item_step_start: finds the views of RewardsCampaignStepStartBinding by id. */
public class RewardsCampainItemStepStartBinding extends RewardsCampaignStepStartBinding {
public RewardsCampainItemStepStartBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.timeline_view)
, f(root,R.id.text_title)
, f(root,R.id.text_date));
// Runs after super returns, so the root is tagged with a binding whose fields are already set.
setRootTag(root);
}
/**
 * Static because it is called inside the super(...) argument list, where Java allows no instance
 * method calls.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
