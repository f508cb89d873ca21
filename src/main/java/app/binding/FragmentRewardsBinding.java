/*
 * Binds fragment_rewards by finding its header card, rewards pager, tab layout, point texts and
 * four detail texts by id. It passes them in order to RewardsFragmentBinding, then tags the root
 * with this binding.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_rewards: finds the views of RewardsFragmentBinding by id. */
public class FragmentRewardsBinding extends RewardsFragmentBinding {
public FragmentRewardsBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.card_view_header)
, f(root,R.id.view_pager_rewards)
, f(root,R.id.tab_layout)
, f(root,R.id.text_view_points)
, f(root,R.id.text_view_points_label)
, f(root,R.id.text_view_detail1)
, f(root,R.id.text_view_detail2)
, f(root,R.id.text_view_detail3)
, f(root,R.id.text_view_detail4));
setRootTag(root);
}
/**
 * Any view absent from the layout arrives as null in the parent.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
