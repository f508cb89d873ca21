/*
 * Binds an inflated fragment_avance_cobertura_page tree to the nineteen views of
 * AvanceCoberturaPageBinding, found by id and handed to the parent constructor in its parameter
 * order, then tags the root; the binding hooks do nothing.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_cobertura_page: finds the views of AvanceCoberturaPageBinding by id. */
public class FragmentAvanceCoberturaPageBinding extends AvanceCoberturaPageBinding {
public FragmentAvanceCoberturaPageBinding(androidx.databinding.DataBindingComponent c, View root) {
// Each f result is cast to the type of the parameter it fills, so a misplaced id throws
// ClassCastException or silently binds a view of the same type.
super(c, root, 0
, f(root,R.id.bottom_divider)
, f(root,R.id.top_divider)
, f(root,R.id.constraint_container)
, f(root,R.id.image_close)
, f(root,R.id.image_info)
, f(root,R.id.image_warning)
, f(root,R.id.linear_layout)
, f(root,R.id.card_view)
, f(root,R.id.layout_top)
, f(root,R.id.layout_bottom)
, f(root,R.id.recycler_view)
, f(root,R.id.nested_scroll_view)
, f(root,R.id.title_text)
, f(root,R.id.subtitle_text)
, f(root,R.id.coverage_text)
, f(root,R.id.detail_text)
, f(root,R.id.value_text)
, f(root,R.id.footer_text)
, f(root,R.id.no_data_text));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
