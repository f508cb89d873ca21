/*
 * Binds fragment_avance_focos_detail_page to the card container and recycler view of
 * AvanceFocosDetailBinding, found by id in the parent's parameter order; no expressions are ever
 * evaluated.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_focos_detail_page: finds the views of AvanceFocosDetailBinding by id. */
public class FragmentAvanceFocosDetailPageBinding extends AvanceFocosDetailBinding {
public FragmentAvanceFocosDetailPageBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.card_container)
, f(root,R.id.recycler_view));
// Makes DataBindingUtil.getBinding on root return this instance.
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
