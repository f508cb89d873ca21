/*
 * Binds fragment_avance_cobertura to the pager, tab layout and header divider of
 * FragmentAvanceCoberturaBinding and keeps the view model handed to it.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_cobertura: finds the views of FragmentAvanceCoberturaBinding by id. */
public class FragmentAvanceCoberturaBinding2 extends FragmentAvanceCoberturaBinding {
public FragmentAvanceCoberturaBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.pager)
, f(root,R.id.tab_layout)
, f(root,R.id.header_divider));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * Only stores the model; with executeBindings empty and no change notice raised, the layout is not
 * updated from it.
 */
@Override public void setViewModel(coverage.viewmodel.AvanceCoberturasViewModel x){viewModel=x;}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
