/*
 * Binds fragment_profile_pdv_cobertura by resolving twenty-two views and passing them in order to
 * ProfilePdvCoberturaBinding. They include cards, header and footer layouts, four icons, a pager,
 * two lists, a scroll view and the tabs with their two labels.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_profile_pdv_cobertura: finds the views of ProfilePdvCoberturaBinding by id. */
public class FragmentProfilePdvCoberturaBinding extends ProfilePdvCoberturaBinding {
public FragmentProfilePdvCoberturaBinding(androidx.databinding.DataBindingComponent c, View root) {
// Ids in both styles, such as cardViewCobertura and card_view_progress, are used as the layout
// declares them; each must keep its slot in the parent's parameter list.
super(c, root, 0
, f(root,R.id.cardViewCobertura)
, f(root,R.id.card_view_progress)
, f(root,R.id.card_view_footer)
, f(root,R.id.textViewTitle)
, f(root,R.id.image_view_icon1)
, f(root,R.id.image_view_icon2)
, f(root,R.id.image_view_icon3)
, f(root,R.id.image_view_icon4)
, f(root,R.id.textViewSubtitle)
, f(root,R.id.layout_header)
, f(root,R.id.layout_body)
, f(root,R.id.card_view_summary)
, f(root,R.id.layout_footer)
, f(root,R.id.layout_actions)
, f(root,R.id.layout_tabs)
, f(root,R.id.view_pager_pages)
, f(root,R.id.recycler_view_first)
, f(root,R.id.recycler_view_second)
, f(root,R.id.scroll_view)
, f(root,R.id.tab_layout)
, f(root,R.id.text_view_tab1)
, f(root,R.id.text_view_tab2));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * Keeps the cobertura view model in the parent's field; with executeBindings empty, the views are
 * not updated from it.
 */
@Override public void setCobertura(app.zenterex.viewmodel.ZenteRexCoberturaViewModel x){cobertura=x;}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
