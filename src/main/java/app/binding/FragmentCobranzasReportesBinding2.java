/*
 * Binds fragment_cobranzas_reportes: the summary card, content layout, view pager and tab layout
 * are found by id and passed in that order to FragmentCobranzasReportesBinding.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_cobranzas_reportes: finds the views of FragmentCobranzasReportesBinding by id. */
public class FragmentCobranzasReportesBinding2 extends FragmentCobranzasReportesBinding {
public FragmentCobranzasReportesBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.summary_card)
, f(root,R.id.content_layout)
, f(root,R.id.view_pager)
, f(root,R.id.tab_layout));
// Tags the root so the binding can later be recovered from the view through
// DataBindingUtil.getBinding.
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
