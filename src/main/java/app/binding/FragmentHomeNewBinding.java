/*
 * Binds fragment_home_new. Twenty-three views are found by id and passed to HomeFragmentBinding.
 * Several role-named fields are then filled as aliases of the generic cards, and four more views
 * are looked up separately. The view model setter only stores the model, and the lifecycle
 * overrides evaluate nothing.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_home_new: finds the views of HomeFragmentBinding by id. */
public class FragmentHomeNewBinding extends HomeFragmentBinding {
public FragmentHomeNewBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.barrier_top)
, f(root,R.id.barrier_bottom)
, f(root,R.id.button_first)
, f(root,R.id.button_second)
, f(root,R.id.card_view_first)
, f(root,R.id.card_view_second)
, f(root,R.id.card_general1)
, f(root,R.id.card_general2)
, f(root,R.id.card_general3)
, f(root,R.id.card_general4)
, f(root,R.id.card_general5)
, f(root,R.id.card_rewards)
, f(root,R.id.card_articles)
, f(root,R.id.card_pdv)
, f(root,R.id.card_send)
, f(root,R.id.card_update)
, f(root,R.id.layout_top)
, f(root,R.id.layout_middle)
, f(root,R.id.layout_bottom)
, f(root,R.id.layout_linear)
, f(root,R.id.image_view_icon1)
, f(root,R.id.image_view_icon2)
, f(root,R.id.textViewTitle));
// Must run after super, because cardGeneral1 to cardGeneral5 are only set there; each alias then
// refers to the same view object as its generic field, e.g. cardAvance is cardGeneral4.
cardActions=cardGeneral1; cardSalesManagement=cardGeneral2; cardGarneTor=cardGeneral3; cardAvance=cardGeneral4; cardObjectives=cardGeneral5;
// These views are not constructor parameters, so they are looked up here; findViewById returns
// null for any id absent from the layout.
garneTorShortcut=root.findViewById(R.id.garne_tor_shortcut); garneTorLink=root.findViewById(R.id.garne_tor_link);
rewardsInfoLayout=root.findViewById(R.id.rewards_info_layout); rewardsAnchor=root.findViewById(R.id.rewards_anchor);
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void setViewModel(com.fenmelor.pic.home.HomeViewModel x){viewModel=x;}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
