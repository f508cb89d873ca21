/*
 * Binds fragment_avance_volumen_item_page by finding its root layout and recycler_view_volumen by
 * id, passing both in that order to LorreBexPageBinding and tagging the root. The binding-cycle
 * overrides make it a static holder of those two views.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_volumen_item_page: finds the views of LorreBexPageBinding by id. */
public class FragmentLorreBexItemPageBinding extends LorreBexPageBinding {
public FragmentLorreBexItemPageBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.layout_root)
, f(root,R.id.recycler_view_volumen));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
