/*
 * Finds a detail item's progress bar, title text and value text by id and passes them to its
 * superclass. There are no expressions, so the rebinding hooks are empty.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout row_avance_volumen_detail_item: finds the views of RowLorreBexDetailItemBinding by id. */
public class RowLorreBexDetailItemBinding2 extends RowLorreBexDetailItemBinding {
public RowLorreBexDetailItemBinding2(androidx.databinding.DataBindingComponent c, View root) {
// The order of the arguments must match the superclass constructor's parameter order.
super(c, root, 0
, f(root,R.id.progress_bar)
, f(root,R.id.title_text)
, f(root,R.id.value_text));
setRootTag(root);
}
/**
 * Returns null when the id is absent under r.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
