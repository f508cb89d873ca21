/*
 * Binds fragment_avance_volumen_page by finding nineteen views by id and passing them in order to
 * FragmentLorreBexPageBinding. They include header and footer layouts, three icons, the summary
 * card, a pager with its tabs and several texts.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_volumen_page: finds the views of FragmentLorreBexPageBinding by id. */
public class FragmentLorreBexPageBinding2 extends FragmentLorreBexPageBinding {
public FragmentLorreBexPageBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.divider_view)
, f(root,R.id.header_layout)
, f(root,R.id.icon_map)
, f(root,R.id.icon_cart)
, f(root,R.id.icon_filter)
, f(root,R.id.summary_layout)
, f(root,R.id.summary_card)
, f(root,R.id.footer_layout)
, f(root,R.id.body_layout)
, f(root,R.id.view_pager)
, f(root,R.id.scroll_container)
, f(root,R.id.tab_layout)
, f(root,R.id.title_text)
, f(root,R.id.text_volumen)
, f(root,R.id.text_amount)
, f(root,R.id.text_percent)
, f(root,R.id.text_total)
, f(root,R.id.text_date)
, f(root,R.id.text_status));
// Runs only after super has received every view, so a binding fetched back from the root is
// already complete.
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
