/*
 * Looks up twelve views of a coverage row by id and passes them to the superclass in the order its
 * constructor takes them. There are no binding expressions, so the rebinding overrides do nothing.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout row_cobertura_pdv_focos_ips: finds the views of PdvFocosIpsRowBinding by id. */
public class RowCoberturaPdvFocosIpsBinding extends PdvFocosIpsRowBinding {
public RowCoberturaPdvFocosIpsBinding(androidx.databinding.DataBindingComponent c, View root) {
// The 0 tells ViewDataBinding there are no observed local fields, which is why onFieldChange can
// always return false.
super(c, root, 0
, f(root,R.id.text_header)
, f(root,R.id.layout_root)
, f(root,R.id.text_subtitle)
, f(root,R.id.guideline_first)
, f(root,R.id.guideline_second)
, f(root,R.id.guideline_third)
, f(root,R.id.image_first)
, f(root,R.id.image_second)
, f(root,R.id.layout_second)
, f(root,R.id.text_value)
, f(root,R.id.layout_third)
, f(root,R.id.recycler_view));
setRootTag(root);
}
/**
 * Searches r and its descendants and yields null for an absent id; the unchecked cast defers any
 * type error to the point of use.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
