/*
 * Binds fragment_gestion_ventas_selector by resolving eleven buttons plus a card and a linear
 * container by id. It hands them, in order, to GestionVentasSelectorBinding. No bindings are
 * executed afterwards, so the parent's fields are the only link to the views.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_gestion_ventas_selector: finds the views of GestionVentasSelectorBinding by id. */
public class FragmentGestionVentasSelectorBinding extends GestionVentasSelectorBinding {
public FragmentGestionVentasSelectorBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.button_first)
, f(root,R.id.button_second)
, f(root,R.id.button_third)
, f(root,R.id.button_fourth)
, f(root,R.id.button_fifth)
, f(root,R.id.button_sixth)
, f(root,R.id.button_seventh)
, f(root,R.id.button_eighth)
, f(root,R.id.button_ninth)
, f(root,R.id.button_tenth)
, f(root,R.id.button_eleventh)
, f(root,R.id.card_container)
, f(root,R.id.linear_container));
setRootTag(root);
}
/**
 * The cast inside f is unchecked; the real class check happens where each result meets its
 * constructor parameter.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
