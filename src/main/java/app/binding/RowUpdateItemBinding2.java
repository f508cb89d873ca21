/*
 * Finds an update row's icon and message text by id and passes them to its superclass. Nothing is
 * bound, so its hooks are empty.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout row_update_item: finds the views of RowUpdateItemBinding by id. */
public class RowUpdateItemBinding2 extends RowUpdateItemBinding {
public RowUpdateItemBinding2(androidx.databinding.DataBindingComponent c, View root) {
// The two ids are positional and must follow the superclass constructor's order.
super(c, root, 0
, f(root,R.id.icon)
, f(root,R.id.message_text));
setRootTag(root);
}
/**
 * Static because it runs inside the super(...) call.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
