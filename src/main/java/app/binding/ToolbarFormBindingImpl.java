/*
 * Looks up sixteen toolbar form views by id, seven of them linear layouts, and passes them to its
 * superclass. Nothing is bound, so every rebinding hook is empty.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout toolbar_form: finds the views of ToolbarFormBinding by id. */
public class ToolbarFormBindingImpl extends ToolbarFormBinding {
public ToolbarFormBindingImpl(androidx.databinding.DataBindingComponent c, View root) {
// Positional: the order of the ids must match the superclass constructor's parameter order.
super(c, root, 0
, f(root,R.id.button_primary)
, f(root,R.id.check_box)
, f(root,R.id.text_first)
, f(root,R.id.text_second)
, f(root,R.id.linear_first)
, f(root,R.id.linear_second)
, f(root,R.id.linear_third)
, f(root,R.id.linear_fourth)
, f(root,R.id.linear_fifth)
, f(root,R.id.linear_sixth)
, f(root,R.id.linear_seventh)
, f(root,R.id.progress_bar)
, f(root,R.id.edit_text_first)
, f(root,R.id.edit_text_second)
, f(root,R.id.toolbar)
, f(root,R.id.text_title));
setRootTag(root);
}
/**
 * Static because it is called before super returns.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
