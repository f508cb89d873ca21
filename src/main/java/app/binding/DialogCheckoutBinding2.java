/*
 * Builds the dialog_checkout binding from an existing root: views are looked up by id in the order
 * the parent constructor declares them, then the root is tagged so the binding can be recovered
 * from it.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_checkout: finds the views of DialogCheckoutBinding by id. */
public class DialogCheckoutBinding2 extends DialogCheckoutBinding {
public DialogCheckoutBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.checkout_button)
, f(root,R.id.message_text)
, f(root,R.id.card_view)
, f(root,R.id.icon_left)
, f(root,R.id.icon_right)
, f(root,R.id.title_text)
, f(root,R.id.subtitle_text));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
/**
 * Empty, so no binding expressions are ever evaluated.
 */
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
