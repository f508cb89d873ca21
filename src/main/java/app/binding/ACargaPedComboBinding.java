/*
 * Builds the binding of a_carga_ped_combo by finding each view by id in root and passing them in
 * order to the CargaPedComboBinding constructor. It binds no variables: invalidateAll and
 * executeBindings do nothing, hasPendingBindings is always false, and field changes are never
 * handled. The views therefore change only through code that holds them, and root is tagged so the
 * binding can be found from it.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout a_carga_ped_combo: finds the views of CargaPedComboBinding by id. */
public class ACargaPedComboBinding extends CargaPedComboBinding {
public ACargaPedComboBinding(androidx.databinding.DataBindingComponent c, View root) {
// The ids must follow the order of the base constructor's parameters. A swapped pair hands a view
// to the wrong field, and because f casts without a check, a wrong type fails only where the field
// is used. An id absent from the layout yields null from findViewById.
super(c, root, 0
, f(root,R.id.btn_generate)
, f(root,R.id.btn_remove)
, f(root,R.id.btn_show_figures)
, f(root,R.id.btn_show_offers)
, f(root,R.id.check_machine)
, f(root,R.id.check_online)
, f(root,R.id.checkbox_campaign)
, f(root,R.id.container_products)
, f(root,R.id.container_provider)
, f(root,R.id.container_spinner)
, f(root,R.id.img_close)
, f(root,R.id.img_figure)
, f(root,R.id.img_copy)
, f(root,R.id.img_paste)
, f(root,R.id.img_remove)
, f(root,R.id.info_client)
, f(root,R.id.info_client2)
, f(root,R.id.info_smartgrow)
, f(root,R.id.layout_figure_average)
, f(root,R.id.lin_layout_client)
, f(root,R.id.list_pay_type)
, f(root,R.id.ll_codigo_canal)
, f(root,R.id.ll_figure_table)
, f(root,R.id.ll_smartgrow)
, f(root,R.id.ll_table_top)
, f(root,R.id.ll_table_offers)
, f(root,R.id.progress)
, f(root,R.id.progress_smartgrow)
, f(root,R.id.progress_volume)
, f(root,R.id.recycler_combo_bonification)
, f(root,R.id.recycler_combo_products)
, f(root,R.id.relative_channels)
, f(root,R.id.text_view10)
, f(root,R.id.text_view_cash_info)
, f(root,R.id.text_view_cash_name)
, f(root,R.id.text_view_cash_pay_due_pay_margined)
, f(root,R.id.text_view_condition_days_info)
, f(root,R.id.text_view_customer_code)
, f(root,R.id.text_view_frequency_info)
, f(root,R.id.scroll_figure)
, f(root,R.id.spinner_initiative)
, f(root,R.id.switch_detail_volume)
, f(root,R.id.table_figure)
, f(root,R.id.txt_br0)
, f(root,R.id.txt_br1)
, f(root,R.id.txt_br2)
, f(root,R.id.txt_er0)
, f(root,R.id.txt_er1)
, f(root,R.id.txt_er2)
, f(root,R.id.txt_extra_bonus)
, f(root,R.id.txt_extra_bonus_info)
, f(root,R.id.txt_firld0)
, f(root,R.id.txtfirst_info2)
, f(root,R.id.txtfirst_info3)
, f(root,R.id.txt_s0)
, f(root,R.id.txt_s1)
, f(root,R.id.txt_s2)
, f(root,R.id.edit_sure_quantity)
, f(root,R.id.auto_complete_text)
, f(root,R.id.edt_discount)
, f(root,R.id.edt_tsdiscount)
, f(root,R.id.edt_quantity_approver)
, f(root,R.id.edt_quantity_approved)
, f(root,R.id.txt_value_fast)
, f(root,R.id.txt_value_s6)
, f(root,R.id.edit_text_number_decimal)
, f(root,R.id.view_line_figures));
// Tags the root view with this binding, so ViewDataBinding lookups from the view return it. This
// call comes after super because the tagging needs the constructed binding.
setRootTag(root);
}
/**
 * Each call infers T from the constructor parameter it fills. The cast is erased at run time, so
 * no type check happens here.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * Nothing is ever marked dirty, because there are no bound variables to refresh.
 */
@Override public void invalidateAll() {}
/**
 * Always false, so a call to executePendingBindings has nothing to run.
 */
@Override public boolean hasPendingBindings() {return false;}
/**
 * Writes nothing to the views. Their state is set only by whoever holds the fields.
 */
@Override protected void executeBindings() {}
/**
 * Returns false for every field, so no change in an observed field triggers a rebind.
 */
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
