/*
 * Binds fragment_cobranzas_empresa_list by finding nine views by id, passing them positionally to
 * CobranzasEmpresaListBinding and then tagging the root with this binding. The lifecycle overrides
 * are empty, so this class evaluates no expressions into those views.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_cobranzas_empresa_list: finds the views of CobranzasEmpresaListBinding by id. */
public class FragmentCobranzasEmpresaListBinding extends CobranzasEmpresaListBinding {
public FragmentCobranzasEmpresaListBinding(androidx.databinding.DataBindingComponent c, View root) {
// The 0 tells ViewDataBinding there are no observed local fields; the ids that follow must keep
// the parent's parameter order.
super(c, root, 0
, f(root,R.id.layout_root)
, f(root,R.id.card_first)
, f(root,R.id.card_second)
, f(root,R.id.linear_container)
, f(root,R.id.recycler_view)
, f(root,R.id.scroll_container)
, f(root,R.id.text_first)
, f(root,R.id.text_second)
, f(root,R.id.text_third));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
