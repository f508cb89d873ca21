/*
 * Wraps an inflated dialog_checkin_otro_pdv tree: seven views are found by id and passed to the
 * parent constructor in its parameter order, the root is tagged, and the binding hooks are stubs.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_checkin_otro_pdv: finds the views of DialogCheckinOtroPdvBinding by id. */
public class DialogCheckinOtroPdvBinding2 extends DialogCheckinOtroPdvBinding {
public DialogCheckinOtroPdvBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.action_button)
, f(root,R.id.message_text)
, f(root,R.id.card)
, f(root,R.id.icon_left)
, f(root,R.id.icon_right)
, f(root,R.id.title_text)
, f(root,R.id.subtitle_text));
setRootTag(root);
}
/**
 * A missing id yields null, and a view of the wrong type throws ClassCastException inside the
 * super call.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
