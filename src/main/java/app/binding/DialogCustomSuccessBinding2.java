/*
 * Binds an inflated dialog_custom_success tree to six view fields of DialogCustomSuccessBinding,
 * looked up by id in the parent's parameter order; nothing is observed or rebound afterwards.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_custom_success: finds the views of DialogCustomSuccessBinding by id. */
public class DialogCustomSuccessBinding2 extends DialogCustomSuccessBinding {
public DialogCustomSuccessBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.title)
, f(root,R.id.action_button)
, f(root,R.id.card_view)
, f(root,R.id.first_icon)
, f(root,R.id.second_icon)
, f(root,R.id.message));
// Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
