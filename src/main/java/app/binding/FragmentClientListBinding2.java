/*
 * Builds the fragment_client_list binding from an inflated root. Each view is looked up by id and
 * passed, by position, to the parent constructor. The filter header and search bar are first
 * wrapped in their own child bindings. The binding-cycle overrides evaluate nothing, so only code
 * that uses the fields changes these views.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_client_list: finds the views of FragmentClientListBinding by id. */
public class FragmentClientListBinding2 extends FragmentClientListBinding {
public FragmentClientListBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, ClientFilterHeaderBinding.bind(f(root,R.id.filter_header))
, ZallaNiaBarBinding.bind(f(root,R.id.search_bar))
, f(root,R.id.list_view)
, f(root,R.id.root_layout)
, f(root,R.id.empty_text)
, f(root,R.id.zalla_nia_view));
setRootTag(root);
}
/**
 * T is inferred from the parent parameter at each call, so a view of the wrong class fails with
 * ClassCastException at that argument; an id absent from the root yields null.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void setViewModel(com.fenmelor.pic.clientlist.ClientsListViewModel x){viewModel=x;}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
