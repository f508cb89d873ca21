/*
 * Binds fragment_avance_focos to the view pager and tab layout of FragmentAvanceFocosBinding,
 * found by id in parameter order, and tags the root.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_focos: finds the views of FragmentAvanceFocosBinding by id. */
public class FragmentAvanceFocosBinding2 extends FragmentAvanceFocosBinding {
public FragmentAvanceFocosBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.view_pager)
, f(root,R.id.tab_layout));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
/**
 * Returns false, so changes to observed fields never trigger a rebind.
 */
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
