/*
 * Binds fragment_profile_pdv_cobertura_tab_un by finding ten views and handing them by position to
 * FragmentProfilePdvCoberturaTabBinding. They are the back, search and filter icons, the root, the
 * product list, the scroll view, the search input and three texts.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_profile_pdv_cobertura_tab_un: finds the views of FragmentProfilePdvCoberturaTabBinding by id. */
public class FragmentProfilePdvCoberturaTabUnBinding extends FragmentProfilePdvCoberturaTabBinding {
public FragmentProfilePdvCoberturaTabUnBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.icon_back)
, f(root,R.id.icon_search)
, f(root,R.id.icon_filter)
, f(root,R.id.root_layout)
, f(root,R.id.product_list)
, f(root,R.id.scroll_view)
, f(root,R.id.search_input)
, f(root,R.id.title_text)
, f(root,R.id.subtitle_text)
, f(root,R.id.empty_text));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * Stores the model in mModel only; hasPendingBindings stays false and nothing is re-evaluated.
 */
@Override public void setModel(app.zenterex.viewmodel.ZenteRexCoberturaViewModel x){mModel=x;}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
