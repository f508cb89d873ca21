/*
 * Binds fragment_mix_gral_negocio_cerveza to SolsaBexBeerBinding by finding a card, a linear
 * container, the pager and its tab layout by id, in the parent's parameter order. No expressions
 * are bound afterwards.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_mix_gral_negocio_cerveza: finds the views of SolsaBexBeerBinding by id. */
public class FragmentMixGralNegocioCervezaBinding extends SolsaBexBeerBinding {
public FragmentMixGralNegocioCervezaBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.card_container)
, f(root,R.id.linear_container)
, f(root,R.id.pager_view)
, f(root,R.id.tab_layout));
setRootTag(root);
}
/**
 * Returns null for an id absent from the root, and the cast is only checked at the call site.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
