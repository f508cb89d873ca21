/*
 * Builds an ItemTextBinding from root by finding its label view and tags root through setRootTag.
 * It has no variables, so the overrides do nothing.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout item_text: finds the views of ItemTextBinding by id. */
public class ItemTextBindingImpl extends ItemTextBinding {
public ItemTextBindingImpl(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.label));
setRootTag(root);
}
/**
 * The unchecked cast lets one helper return any View type. A type mismatch fails with
 * ClassCastException where the result is used.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
