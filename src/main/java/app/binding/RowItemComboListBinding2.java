/*
 * Finds a combo list row's confirm button, root layout and title text by id and passes them to its
 * superclass, leaving every rebinding hook empty.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout row_item_combo_list: finds the views of RowItemComboListBinding by id. */
public class RowItemComboListBinding2 extends RowItemComboListBinding {
public RowItemComboListBinding2(androidx.databinding.DataBindingComponent c, View root) {
// The ids are positional, so their order must follow the superclass constructor's parameters.
super(c, root, 0
, f(root,R.id.confirm_button)
, f(root,R.id.root_layout)
, f(root,R.id.title_text));
setRootTag(root);
}
/**
 * Static because it runs inside the super(...) arguments.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
