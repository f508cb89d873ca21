/*
 * Binds fragment_cobranzas_reportes_recibos_page by looking up seventeen views, among them
 * rv_detalle and nsv_scroll, and passing them positionally to
 * FragmentCobranzasReportesRecibosPageBinding.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_cobranzas_reportes_recibos_page: finds the views of FragmentCobranzasReportesRecibosPageBinding by id. */
public class FragmentCobranzasReportesRecibosPageBinding2 extends FragmentCobranzasReportesRecibosPageBinding {
public FragmentCobranzasReportesRecibosPageBinding2(androidx.databinding.DataBindingComponent c, View root) {
// Arguments bind by position only: swapping two ids of the same view type still compiles but
// attaches the wrong view to each field.
super(c, root, 0
, f(root,R.id.et_procesadas_card_background)
, f(root,R.id.et_rinde_card_background)
, f(root,R.id.cv_datatable)
, f(root,R.id.cv_grafica)
, f(root,R.id.et_grafica_card_background)
, f(root,R.id.pc_graphic)
, f(root,R.id.cv_totales)
, f(root,R.id.et_fbr2_detalle_card_background)
, f(root,R.id.rv_detalle)
, f(root,R.id.nsv_scroll)
, f(root,R.id.tv_procesadas_title)
, f(root,R.id.tv_procesadas_subtitle)
, f(root,R.id.tv_procesadas)
, f(root,R.id.tv_fbr2_detalle1)
, f(root,R.id.tv_fbr2_detalle2)
, f(root,R.id.tv_fbr0_tipo_fcr)
, f(root,R.id.tv_rinde_title));
setRootTag(root);
}
/**
 * When an id is absent from the inflated layout, the null that findViewById returns is passed
 * through unchanged.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
