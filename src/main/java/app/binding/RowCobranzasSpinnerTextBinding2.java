/*
 * Finds the single label view of a spinner row and passes it to its superclass. Nothing is bound,
 * so all rebinding hooks are empty.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout row_cobranzas_spinner_text: finds the views of RowCobranzasSpinnerTextBinding by id. */
public class RowCobranzasSpinnerTextBinding2 extends RowCobranzasSpinnerTextBinding {
public RowCobranzasSpinnerTextBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.label));
setRootTag(root);
}
/**
 * Static so it can be called inside the super(...) arguments before the instance exists.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
