/*
 * Binds an inflated dialog_cobranzas_pago_parcial tree to the eight view fields of
 * DialogPagoParcialBinding, found by id.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_cobranzas_pago_parcial: finds the views of DialogPagoParcialBinding by id. */
public class DialogCobranzasPagoParcialBinding extends DialogPagoParcialBinding {
public DialogCobranzasPagoParcialBinding(androidx.databinding.DataBindingComponent c, View root) {
// Order must follow the parent constructor's parameters: f's type is inferred per argument, so a
// swap still compiles and then either throws ClassCastException or silently binds the wrong view.
super(c, root, 0
, f(root,R.id.caption)
, f(root,R.id.confirm_button)
, f(root,R.id.card_view)
, f(root,R.id.amount_input)
, f(root,R.id.icon)
, f(root,R.id.label)
, f(root,R.id.title)
, f(root,R.id.close_button));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
