/*
 * Binds fragment_bees_pedidos to the card, image, list and two texts of BeesPedidosBinding, found
 * by id in parameter order, and stores the view model set on it.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_bees_pedidos: finds the views of BeesPedidosBinding by id. */
public class FragmentBeesPedidosBinding extends BeesPedidosBinding {
public FragmentBeesPedidosBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.card_view)
, f(root,R.id.imageView)
, f(root,R.id.recycler_view)
, f(root,R.id.subtitle_text)
, f(root,R.id.title_text));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * Assigns mViewModel only; no property change is raised and no rebind is requested.
 */
@Override public void setViewModel(com.fenmelor.pic.bees.pedidos.BeesPedidosViewModel x){mViewModel=x;}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
