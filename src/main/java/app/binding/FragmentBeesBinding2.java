/*
 * Binds fragment_bees to the summary card, bottom cobranza container, pager and tab layout of
 * FragmentBeesBinding, found by id in parameter order, then tags the root.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_bees: finds the views of FragmentBeesBinding by id. */
public class FragmentBeesBinding2 extends FragmentBeesBinding {
public FragmentBeesBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.cv_summary)
, f(root,R.id.container_bottom_tab_cobranza)
, f(root,R.id.pager)
, f(root,R.id.tab_layout));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * Empty: there are no expressions whose values could be marked stale.
 */
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
