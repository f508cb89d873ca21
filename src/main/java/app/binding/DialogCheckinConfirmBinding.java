/*
 * Concrete binding for one dialog layout with no binding expressions. The constructor looks up
 * eleven views by id and passes them to the parent in its fixed order. Every data-binding hook
 * below does nothing.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_checkin_confirm: finds the views of CheckinConfirmDialogBinding by id. */
public class DialogCheckinConfirmBinding extends CheckinConfirmDialogBinding {
public DialogCheckinConfirmBinding(androidx.databinding.DataBindingComponent c, View root) {
// 0 tells ViewDataBinding that no observable fields are tracked, matching onFieldChange always
// returning false.
super(c, root, 0
, f(root,R.id.text_view_message)
, f(root,R.id.button_accept)
, f(root,R.id.button_cancel)
, f(root,R.id.card_view_root)
, f(root,R.id.layout_root)
, f(root,R.id.image_view_icon1)
, f(root,R.id.image_view_icon2)
, f(root,R.id.textViewTitle)
, f(root,R.id.textViewSubtitle)
, f(root,R.id.text_view_amount)
, f(root,R.id.text_view_footer));
setRootTag(root);
}
/**
 * Unchecked cast; a view of the wrong type fails with ClassCastException where the result is used.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
