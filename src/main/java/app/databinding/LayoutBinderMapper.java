/*
 * Resolves a layout id, together with the view inflated from that layout, to the data binding
 * object for it, acting as a DataBinderMapper for the Android data binding runtime. A static
 * SparseIntArray turns each of 164 layout ids into a dense index from 1 to 164. getDataBinder
 * looks the id up, requires the root view to carry a tag, and sends the index by (index - 1) / 50
 * to one of four createBindingGroup methods. Each group method switches on the index, checks the
 * tag against the exact string for that layout, and either constructs the matching binding or
 * throws. Unknown ids yield null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ACargaPedComboBinding;
import app.binding.ActivityCameraFixedBinding2;
import app.binding.AddReturnOrderBinding;
import app.binding.ArticleItemBinding;
import app.binding.ArticleListSimpleDetailBinding;
import app.binding.ArticleUnitsBinding;
import app.binding.ArticlesCardBinding;
import app.binding.ArticlesLoadOrdersBinding;
import app.binding.AvanceVolumenBinding;
import app.binding.BarcodeCaptureBinding;
import app.binding.BrandRowBinding;
import app.binding.CardItemBinding;
import app.binding.CardMovementsBinding;
import app.binding.CargaChequeBinding;
import app.binding.CargaDepositoBancarioBinding;
import app.binding.ClientItemBinding;
import app.binding.ClientOrdersItemBinding;
import app.binding.CoberturaBinding;
import app.binding.CoberturaDetailBinding;
import app.binding.CoberturaDetailSummaryBinding;
import app.binding.CoberturaItemBinding;
import app.binding.CobranzasCargaTicketsBinding;
import app.binding.CobranzasCargaTransferenciaBinding;
import app.binding.CobranzasCustomSpinnerBancoBinding;
import app.binding.CobranzasCustomSpinnerTipoPagoBinding;
import app.binding.CobranzasFacturasPdvBinding;
import app.binding.CobranzasReportesFechasBinding;
import app.binding.ComboListLoadOrdersBinding;
import app.binding.CompanyItemBinding;
import app.binding.CoverageBinding;
import app.binding.CoverageItemBinding;
import app.binding.CustomViewDialogBinding;
import app.binding.CustomerDetailBinding;
import app.binding.DialogCheckinConfirmBinding;
import app.binding.DialogCheckinOtroPdvBinding2;
import app.binding.DialogCheckoutBinding2;
import app.binding.DialogCobranzasPagoParcialBinding;
import app.binding.ReceiptDialogBinding;
import app.binding.DialogCobranzasTipoPagoACuentaBinding;
import app.binding.DialogCustomSuccessBinding2;
import app.binding.DialogDetailsOrdersByClientBinding;
import app.binding.DialogDownloadImagesBinding;
import app.binding.DialogMontoObservacionBindingImpl;
import app.binding.DialogRetentionsBinding;
import app.binding.DiscountItemBinding;
import app.binding.ExpandableItemBinding;
import app.binding.FacturaItemBinding;
import app.binding.FocoItemBinding;
import app.binding.FocoListBinding;
import app.binding.FragmentArticleListSimpleBinding;
import app.binding.FragmentAvanceBindingImpl;
import app.binding.FragmentAvanceCoberturaBinding2;
import app.binding.FragmentAvanceCoberturaDetailBinding;
import app.binding.FragmentAvanceCoberturaPageBinding;
import app.binding.FragmentAvanceFocosBinding2;
import app.binding.FragmentAvanceFocosDetailBinding;
import app.binding.FragmentAvanceFocosDetailPageBinding;
import app.binding.FragmentAvanceGeneralBinding;
import app.binding.FragmentBeesBinding2;
import app.binding.FragmentBeesBinding3;
import app.binding.FragmentBeesPedidosBinding;
import app.binding.FragmentClientListBinding2;
import app.binding.FragmentClientsMapBinding;
import app.binding.FragmentCobranzasEmpresaListBinding;
import app.binding.FragmentCobranzasReportesBinding2;
import app.binding.FragmentCobranzasReportesRecibosPageBinding2;
import app.binding.FragmentDialogRateMyAppBinding;
import app.binding.FragmentGestionVentasBinding;
import app.binding.FragmentGestionVentasSelectorBinding;
import app.binding.FragmentGestionVentasTotalVentasBinding;
import app.binding.FragmentGroupCoberturaBinding;
import app.binding.FragmentHomeNewBinding;
import app.binding.FragmentLoginAreYouSellerBinding2;
import app.binding.FragmentLoginSellerCodeOrEmailBinding2;
import app.binding.FragmentLoginStep2Binding;
import app.binding.FragmentLorreBexItemPageBinding;
import app.binding.FragmentLorreBexPageBinding2;
import app.binding.FragmentMixGralNegocioCervezaBinding;
import app.binding.FragmentProfilePdvCoberturaBinding;
import app.binding.FragmentProfilePdvCoberturaTabUnBinding;
import app.binding.FragmentProfilePdvNordeToSubviewRealBinding;
import app.binding.FragmentRewardsBinding;
import app.binding.FragmentSendBinding;
import app.binding.FragmentSendResumeBinding;
import app.binding.FragmentSolsaBexBinding;
import app.binding.FragmentToolsMenuBinding;
import app.binding.FragmentUpdate2Binding;
import app.binding.FragmentUpdateBinding;
import app.binding.FragmentUpdateSuccessfulBinding;
import app.binding.FragmentWebviewformBinding;
import app.binding.GarneTorBinding;
import app.binding.GroupProductBinding;
import app.binding.GroupProductCoberturaBinding;
import app.binding.HeaderDateBinding;
import app.binding.HistoricalOperationDateListBinding;
import app.binding.HistoricalOperationOrderItemBinding;
import app.binding.IconTitleItemBinding;
import app.binding.ItemArticleSimpleBinding;
import app.binding.ItemPdvNordeToDetailBinding;
import app.binding.ItemReporteReciboBinding;
import app.binding.ItemTimelineBindingImpl;
import app.binding.ItemsListBinding;
import app.binding.LastStepBinding;
import app.binding.LoginFragmentStep1Binding;
import app.binding.LoginWithEmailBinding;
import app.binding.MainMenuBinding;
import app.binding.MessageDialogBinding;
import app.binding.MiddleStepBinding;
import app.binding.MixGralDetailArticlesBinding;
import app.binding.MontoDialogBinding;
import app.binding.NavDrawerHeaderBinding;
import app.binding.NavigationViewLayoutBinding;
import app.binding.NordeToBinding;
import app.binding.ObviRelDetailBinding;
import app.binding.OperationReasonBinding;
import app.binding.OrderItemBinding;
import app.binding.OrderItemListBinding;
import app.binding.OrderSummaryBinding;
import app.binding.OrderTotalsBinding;
import app.binding.PDVCardBinding;
import app.binding.PDVVolumenGeneraTotalInfoPageBinding;
import app.binding.PDVVolumenGeneralInfoPageBinding;
import app.binding.PDVVolumenGeneralVolumenPageBinding;
import app.binding.PaymentItemBinding;
import app.binding.PdvDetailBinding;
import app.binding.PdvNordeToBinding2;
import app.binding.PedidoItemBinding;
import app.binding.PerfectStoreBinding;
import app.binding.ProductivityBinding;
import app.binding.ProfilePdvNegociacionesSelectorBinding;
import app.binding.ProfilePdvVolumenBinding;
import app.binding.PromotionBinding;
import app.binding.ReasonNotBuyingBinding;
import app.binding.ReceiptPaymentBinding;
import app.binding.ReciboDetalleFragmentBinding;
import app.binding.ReciboSummaryBinding;
import app.binding.RewardsBinding;
import app.binding.RewardsCampainItemStepStartBinding;
import app.binding.RewardsCampainSubitemBinding;
import app.binding.RewardsCampainSubitemValueBinding;
import app.binding.RewardsCardBinding;
import app.binding.RoleChangeBinding2;
import app.binding.RowBeesDetailClientDailyBinding;
import app.binding.RowBeesDetailClientDailyTempBinding;
import app.binding.RowCoberturaPdvFocosIpsBinding;
import app.binding.RowCobranzasSpinnerTextBinding2;
import app.binding.RowGarnetorCoberturaDetailSubitemBinding;
import app.binding.RowHistoricalOperationDateBinding;
import app.binding.RowItemComboListBinding2;
import app.binding.RowLorreBexDetailItemBinding2;
import app.binding.RowMixGralDetailArticlesBinding;
import app.binding.RowPdvInfoCoberturaProductFocoIpsBinding;
import app.binding.RowUpdateItemBinding2;
import app.binding.SellItemBinding;
import app.binding.SendAuthenticationCodeBinding;
import app.binding.SendCardBinding;
import app.binding.SplashBinding2;
import app.binding.StatementRowBinding;
import app.binding.SubitemChartBinding;
import app.binding.SueldoPanelBinding;
import app.binding.UpdateCardBinding;
import app.binding.ViewHomeBeesBinding;
import app.binding.ViewHomeBottomMenuBinding;
import app.binding.VolumenItemBinding;

import com.fenmelor.axum2.R;

import java.util.ArrayList;
import java.util.List;


/**
 * Holds no instance fields, because every lookup reads the static table, so a result depends only
 * on the arguments passed. Adding a layout takes two edits that must agree: a put with the next
 * free index, and a case with the same number in the group method that (index - 1) / 50 selects.
 * An index above 200 would also need a new branch in getDataBinder, since its switch stops at
 * quotient 3.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    // Maps layout resource ids to 1-based indices used by the creation switches below.
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(164);

    static {
        // Indices run from 1 upward without gaps, which lets each group method own a block of 50
        // consecutive case labels. No layout is given 0, because SparseIntArray.get answers 0 for
        // a key it has never seen, and getDataBinder relies on 0 meaning an unknown layout.
        layoutIdToIndex.put(R.layout.a_carga_devolucion2, 1);
        layoutIdToIndex.put(R.layout.a_carga_ped_combo, 2);
        layoutIdToIndex.put(R.layout.a_perfect_store, 3);
        layoutIdToIndex.put(R.layout.activity_camera_fixed, 4);
        layoutIdToIndex.put(R.layout.barcode_capture, 5);
        layoutIdToIndex.put(R.layout.card_pedido_item, 6);
        layoutIdToIndex.put(R.layout.dialog_checkin_confirm, 7);
        layoutIdToIndex.put(R.layout.dialog_checkin_otro_pdv, 8);
        layoutIdToIndex.put(R.layout.dialog_checkout, 9);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_custom_spinner_banco, 10);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_custom_spinner_tipo_pago, 11);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_pago_parcial, 12);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_registrar_pago_total, 13);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_reportes_fechas, 14);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_tipo_pago_a_cuenta, 15);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_tipo_pago_cheque, 16);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_tipo_pago_deposito_bancario, 17);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_tipo_pago_efectivo, 18);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_tipo_pago_otros, 19);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_tipo_pago_retenciones, 20);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_tipo_pago_ticket, 21);
        layoutIdToIndex.put(R.layout.dialog_cobranzas_tipo_pago_transferencia, 22);
        layoutIdToIndex.put(R.layout.dialog_custom, 23);
        layoutIdToIndex.put(R.layout.dialog_custom_success, 24);
        layoutIdToIndex.put(R.layout.dialog_custom_view, 25);
        layoutIdToIndex.put(R.layout.dialog_details_orders_by_client, 26);
        layoutIdToIndex.put(R.layout.dialog_download_images, 27);
        // fragment_article_detail takes 28, so (28 - 1) / 50 = 0 and createBindingGroup1 handles
        // it, building an ArticleListSimpleDetailBinding. Binding class names often differ from
        // layout names here, so the case body, not the name, shows which class a layout gets.
        layoutIdToIndex.put(R.layout.fragment_article_detail, 28);
        layoutIdToIndex.put(R.layout.fragment_article_list_load_orders, 29);
        layoutIdToIndex.put(R.layout.fragment_article_list_simple, 30);
        layoutIdToIndex.put(R.layout.fragment_avance, 31);
        layoutIdToIndex.put(R.layout.fragment_avance_cobertura, 32);
        layoutIdToIndex.put(R.layout.fragment_avance_cobertura_detail, 33);
        layoutIdToIndex.put(R.layout.fragment_avance_cobertura_detail_page, 34);
        layoutIdToIndex.put(R.layout.fragment_avance_cobertura_page, 35);
        layoutIdToIndex.put(R.layout.fragment_avance_focos, 36);
        layoutIdToIndex.put(R.layout.fragment_avance_focos_detail, 37);
        layoutIdToIndex.put(R.layout.fragment_avance_focos_detail_page, 38);
        layoutIdToIndex.put(R.layout.fragment_avance_focos_page, 39);
        layoutIdToIndex.put(R.layout.fragment_avance_page, 40);
        layoutIdToIndex.put(R.layout.fragment_avance_volumen, 41);
        layoutIdToIndex.put(R.layout.fragment_avance_volumen_detail, 42);
        layoutIdToIndex.put(R.layout.fragment_avance_volumen_item_page, 43);
        layoutIdToIndex.put(R.layout.fragment_avance_volumen_page, 44);
        layoutIdToIndex.put(R.layout.fragment_bees, 45);
        layoutIdToIndex.put(R.layout.fragment_bees_detail, 46);
        layoutIdToIndex.put(R.layout.fragment_bees_page, 47);
        layoutIdToIndex.put(R.layout.fragment_bees_pedidos, 48);
        layoutIdToIndex.put(R.layout.fragment_client_list, 49);
        layoutIdToIndex.put(R.layout.fragment_clients_map, 50);
        layoutIdToIndex.put(R.layout.fragment_cobranzas_empresa_list, 51);
        layoutIdToIndex.put(R.layout.fragment_cobranzas_facturas_pdv, 52);
        layoutIdToIndex.put(R.layout.fragment_cobranzas_pago_comprobante, 53);
        layoutIdToIndex.put(R.layout.fragment_cobranzas_recibo_preview, 54);
        layoutIdToIndex.put(R.layout.fragment_cobranzas_reportes, 55);
        layoutIdToIndex.put(R.layout.fragment_cobranzas_reportes_recibos_page, 56);
        layoutIdToIndex.put(R.layout.fragment_combo_list_load_orders, 57);
        // fragment_garnetor sits at 58, between fragment_combo_list_load_orders and
        // fragment_dialog_rate_my_app, out of name order. Only the number counts, and it must stay
        // equal to case 58 in createBindingGroup2, which (58 - 1) / 50 = 1 selects.
        layoutIdToIndex.put(R.layout.fragment_garnetor, 58);
        layoutIdToIndex.put(R.layout.fragment_dialog_rate_my_app, 59);
        layoutIdToIndex.put(R.layout.fragment_gestion_ventas, 60);
        layoutIdToIndex.put(R.layout.fragment_gestion_ventas_selector, 61);
        layoutIdToIndex.put(R.layout.fragment_gestion_ventas_total_ventas, 62);
        layoutIdToIndex.put(R.layout.fragment_historical_operation_date_list, 63);
        layoutIdToIndex.put(R.layout.fragment_historical_operation_order_list, 64);
        // fragment_home and fragment_home_new are separate layouts with separate indices, 65 and
        // 66. They build different binding classes, MainMenuBinding and FragmentHomeNewBinding, so
        // a tag from one passed under the other's id throws.
        layoutIdToIndex.put(R.layout.fragment_home, 65);
        layoutIdToIndex.put(R.layout.fragment_home_new, 66);
        layoutIdToIndex.put(R.layout.fragment_login_are_you_seller, 67);
        layoutIdToIndex.put(R.layout.fragment_login_seller_code_or_email, 68);
        layoutIdToIndex.put(R.layout.fragment_login_send_authentication_code, 69);
        layoutIdToIndex.put(R.layout.fragment_login_step1, 70);
        layoutIdToIndex.put(R.layout.fragment_login_step2, 71);
        layoutIdToIndex.put(R.layout.fragment_login_with_email, 72);
        layoutIdToIndex.put(R.layout.fragment_mix_gral_detail_articles, 73);
        layoutIdToIndex.put(R.layout.fragment_mix_gral_negocio_cerveza, 74);
        layoutIdToIndex.put(R.layout.fragment_mix_gral_negocio_cerveza_page, 75);
        layoutIdToIndex.put(R.layout.fragment_order_item_list, 76);
        layoutIdToIndex.put(R.layout.fragment_productivity_detail, 77);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv, 78);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_cobertura, 79);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_cobertura_tab_un, 80);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_detail, 81);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_negociaciones_selector, 82);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_volumen, 83);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_volumen_general, 84);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_volumen_general_page, 85);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_volumen_general_subview_hl, 86);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_volumen_general_subview_real, 87);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_volumen_general_tab_total, 88);
        layoutIdToIndex.put(R.layout.fragment_profile_pdv_volumen_general_tab_un, 89);
        layoutIdToIndex.put(R.layout.fragment_reason_not_buying_list, 90);
        layoutIdToIndex.put(R.layout.fragment_rewards, 91);
        layoutIdToIndex.put(R.layout.fragment_rewards_active, 92);
        layoutIdToIndex.put(R.layout.fragment_rewards_finish, 93);
        layoutIdToIndex.put(R.layout.fragment_rewards_points, 94);
        layoutIdToIndex.put(R.layout.fragment_send, 95);
        layoutIdToIndex.put(R.layout.fragment_send_resume, 96);
        layoutIdToIndex.put(R.layout.fragment_splash, 97);
        layoutIdToIndex.put(R.layout.fragment_tools, 98);
        layoutIdToIndex.put(R.layout.fragment_update, 99);
        // 100 is the last index of the second group, since (100 - 1) / 50 = 1. The next index,
        // 101, gives 100 / 50 = 2 and belongs to createBindingGroup3.
        layoutIdToIndex.put(R.layout.fragment_update2, 100);
        layoutIdToIndex.put(R.layout.fragment_update_successful, 101);
        layoutIdToIndex.put(R.layout.fragment_webviewform, 102);
        layoutIdToIndex.put(R.layout.header_divider, 103);
        layoutIdToIndex.put(R.layout.item_info_descuento, 104);
        layoutIdToIndex.put(R.layout.list_item_timeline, 105);
        layoutIdToIndex.put(R.layout.nav_drawer_header, 106);
        layoutIdToIndex.put(R.layout.navigation_view_layout, 107);
        layoutIdToIndex.put(R.layout.rewards_campain_item, 108);
        layoutIdToIndex.put(R.layout.rewards_campain_item_step_center, 109);
        layoutIdToIndex.put(R.layout.rewards_campain_item_step_end, 110);
        layoutIdToIndex.put(R.layout.rewards_campain_item_step_start, 111);
        layoutIdToIndex.put(R.layout.rewards_campain_subitem, 112);
        layoutIdToIndex.put(R.layout.rewards_campain_subitem_value, 113);
        layoutIdToIndex.put(R.layout.rewards_point_item, 114);
        layoutIdToIndex.put(R.layout.role_change_layout, 115);
        layoutIdToIndex.put(R.layout.row_avance_cobertura_detail_master_header, 116);
        layoutIdToIndex.put(R.layout.row_avance_volumen_detail_item, 117);
        layoutIdToIndex.put(R.layout.row_avance_volumen_subitem, 118);
        layoutIdToIndex.put(R.layout.row_bees_detail_client_daily, 119);
        layoutIdToIndex.put(R.layout.row_bees_detail_client_daily_temp, 120);
        layoutIdToIndex.put(R.layout.row_bees_detail_client_monthly, 121);
        layoutIdToIndex.put(R.layout.row_bees_pedido_client, 122);
        layoutIdToIndex.put(R.layout.row_bees_pedido_detail_subitem, 123);
        layoutIdToIndex.put(R.layout.row_cobertura_pdv_focos_ips, 124);
        layoutIdToIndex.put(R.layout.row_cobranzas_empresa_list, 125);
        layoutIdToIndex.put(R.layout.row_cobranzas_factura_pdv, 126);
        layoutIdToIndex.put(R.layout.row_cobranzas_pago_comprobante_tipo_pago_detalle, 127);
        layoutIdToIndex.put(R.layout.row_cobranzas_recibo_page, 128);
        layoutIdToIndex.put(R.layout.row_cobranzas_reporte_recibo_preview, 129);
        layoutIdToIndex.put(R.layout.row_cobranzas_spinner_text, 130);
        layoutIdToIndex.put(R.layout.row_garnetor_cobertura_detail_item_sell, 131);
        layoutIdToIndex.put(R.layout.row_garnetor_cobertura_detail_master_subtitle, 132);
        layoutIdToIndex.put(R.layout.row_garnetor_cobertura_detail_subitem, 133);
        layoutIdToIndex.put(R.layout.row_garnetor_cobertura_mensual, 134);
        layoutIdToIndex.put(R.layout.row_garnetor_cobertura_nuevo, 135);
        layoutIdToIndex.put(R.layout.row_garnetor_foco_mensual, 136);
        layoutIdToIndex.put(R.layout.row_garnetor_focos_nuevo, 137);
        layoutIdToIndex.put(R.layout.row_garnetor_objetivo, 138);
        // row_detail_of_discount holds 139, between the row_garnetor entries and
        // row_foco_cobertura_header. Renumbering it without moving case 139 would send the lookup
        // to whichever case holds the new number, where the tag check would fail and throw.
        layoutIdToIndex.put(R.layout.row_detail_of_discount, 139);
        layoutIdToIndex.put(R.layout.row_foco_cobertura_header, 140);
        layoutIdToIndex.put(R.layout.row_foco_item, 141);
        layoutIdToIndex.put(R.layout.row_historical_operation_date, 142);
        layoutIdToIndex.put(R.layout.row_item_combo_list, 143);
        layoutIdToIndex.put(R.layout.row_item_orders_by_client, 144);
        layoutIdToIndex.put(R.layout.row_item_producto_con_carga, 145);
        layoutIdToIndex.put(R.layout.row_mix_gral_detail_articles, 146);
        layoutIdToIndex.put(R.layout.row_mix_gral_negocio_cerveza_group_products_item, 147);
        layoutIdToIndex.put(R.layout.row_operaciones_v2, 148);
        layoutIdToIndex.put(R.layout.row_order_detail_subitem, 149);
        layoutIdToIndex.put(R.layout.row_pdv_info_cobertura_product, 150);
        layoutIdToIndex.put(R.layout.row_pdv_info_cobertura_product_foco_ips, 151);
        layoutIdToIndex.put(R.layout.row_profile_pdv_volumen_general_volumen_item, 152);
        layoutIdToIndex.put(R.layout.row_reason_not_buying, 153);
        layoutIdToIndex.put(R.layout.row_send_item, 154);
        layoutIdToIndex.put(R.layout.row_simple_article, 155);
        layoutIdToIndex.put(R.layout.row_update_item, 156);
        layoutIdToIndex.put(R.layout.view_home_articles, 157);
        layoutIdToIndex.put(R.layout.view_home_bees, 158);
        layoutIdToIndex.put(R.layout.view_home_bottom_menu, 159);
        layoutIdToIndex.put(R.layout.view_home_general, 160);
        layoutIdToIndex.put(R.layout.view_home_pdv, 161);
        layoutIdToIndex.put(R.layout.view_home_rewards, 162);
        layoutIdToIndex.put(R.layout.view_home_send, 163);
        // 164 is both the highest index and the table's initial capacity. (164 - 1) / 50 = 3
        // routes it to createBindingGroup4, which therefore uses only indices 151 to 164 of its
        // 50-wide block.
        layoutIdToIndex.put(R.layout.view_home_update, 164);
    }

    /**
     * Returns the other mappers the data binding runtime consults besides this one; here that is
     * only the base adapters mapper from the androidx library.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added on the next line.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * Returns the binding for a layout with a single root view, or null when the id is not in the
     * table. A root with no tag throws RuntimeException before any group runs, and a tag that does
     * not match the layout throws IllegalArgumentException from the group method. Example:
     * dialog_checkout maps to 9, and (9 - 1) / 50 = 0 picks createBindingGroup1. Its case 9
     * accepts only the tag layout/dialog_checkout_0 and returns a DialogCheckoutBinding2.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id never put in the table comes back as 0 rather than raising an exception, so
        // an id the table does not hold, or any other int, simply fails the positive check below.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        // Only positive values are real indices. For 0 the tag is never read and control falls
        // through to the null return, so an unknown layout never throws here.
        if(localizedLayoutId > 0) {
            // The tag is read once and handed to the group method, which compares it without
            // touching the view again.
            final Object tag = view.getTag();
            // Rejecting a null tag here means every group method gets a non-null tag. Without this
            // check, a null would fail String.equals and surface as an IllegalArgumentException
            // ending in Received: null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split into groups of 50 per creation method.
            switch((localizedLayoutId - 1) / 50) {
                // Integer division puts indices 1 to 50 here. Index 50 gives 49 / 50 = 0 and index
                // 51 gives 50 / 50 = 1, so the quotient boundaries line up exactly with the case
                // labels in the group methods.
                case 0: {
                    return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
                }
                // Handles indices 51 to 100; for example, fragment_home at 65 gives (65 - 1) / 50
                // = 1.
                case 1: {
                    return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
                }
                // Handles indices 101 to 150; for example, row_cobranzas_factura_pdv at 126 gives
                // 125 / 50 = 2.
                case 2: {
                    return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
                }
                // Quotient 3 covers 151 to 200, though the table stops at 164. Because no index
                // exceeds 164, the quotient never reaches 4; a quotient with no branch here would
                // fall through to the null below.
                case 3: {
                    return createBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached only for ids outside the table. Every index from 1 to 164 yields a quotient of 0
        // to 3 and has a case that either returns a binding or throws.
        return null;
    }

    /**
     * Overload for layouts inflated into several root views; only views[0] supplies the tag. A
     * null or empty array gives null at once, and a known layout whose first view lacks a tag
     * throws RuntimeException, as the single-view overload does.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Testing the length before indexing keeps views[0] from raising
        // ArrayIndexOutOfBoundsException on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table lookup as the single-view overload: an unknown id yields 0 and the
        // tag is never read.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view is read; tags on later views are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Builds bindings for indices 1 to 50. In every case the tag must equal the literal layout/
     * plus the layout name plus _0. Any other value, including an object that is not a String,
     * fails equals and throws IllegalArgumentException naming the layout and the tag received. A
     * direct caller bypasses getDataBinder's lookup and null-tag check, and an index outside 1 to
     * 50 returns null.
     */
    public final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The switch is on the dense index from the table, not on the layout id, so the case
        // labels are small fixed numbers whatever values the layout ids have.
        switch(localizedLayoutId) {
            // a_carga_devolucion2 yields AddReturnOrderBinding. The literal sits on the left of
            // equals, so the comparison needs no cast and works for a tag of any type.
            case  1: {
                if ("layout/a_carga_devolucion2_0".equals(tag)) {
                    return new AddReturnOrderBinding(bindingComponent, view);
                }
                // Concatenation uses the tag's toString, so the message shows whatever the view
                // carried, for example a tag naming a different layout that was passed under this
                // id.
                throw new IllegalArgumentException("The tag for a_carga_devolucion2 is invalid. Received: " + tag);
            }
            case  2: {
                if ("layout/a_carga_ped_combo_0".equals(tag)) {
                    return new ACargaPedComboBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for a_carga_ped_combo is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/a_perfect_store_0".equals(tag)) {
                    return new PerfectStoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for a_perfect_store is invalid. Received: " + tag);
            }
            case  4: {
                if ("layout/activity_camera_fixed_0".equals(tag)) {
                    return new ActivityCameraFixedBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_camera_fixed is invalid. Received: " + tag);
            }
            // barcode_capture at 5 builds BarcodeCaptureBinding. As in every case here, a
            // mismatching tag throws before any binding object is constructed, so no partly built
            // binding is returned.
            case  5: {
                if ("layout/barcode_capture_0".equals(tag)) {
                    return new BarcodeCaptureBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for barcode_capture is invalid. Received: " + tag);
            }
            // card_pedido_item is index 6 and builds OrderItemBinding. The class name does not
            // mention the layout, so searching by class name will not reveal which layout feeds
            // it.
            case  6: {
                if ("layout/card_pedido_item_0".equals(tag)) {
                    return new OrderItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_pedido_item is invalid. Received: " + tag);
            }
            // The checkin and checkout dialogs sit in consecutive slots 7 to 9. Inserting a layout
            // between them would mean renumbering every later put and case label to keep the
            // indices gapless.
            case  7: {
                if ("layout/dialog_checkin_confirm_0".equals(tag)) {
                    return new DialogCheckinConfirmBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_checkin_confirm is invalid. Received: " + tag);
            }
            case  8: {
                if ("layout/dialog_checkin_otro_pdv_0".equals(tag)) {
                    return new DialogCheckinOtroPdvBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_checkin_otro_pdv is invalid. Received: " + tag);
            }
            case  9: {
                if ("layout/dialog_checkout_0".equals(tag)) {
                    return new DialogCheckoutBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_checkout is invalid. Received: " + tag);
            }
            // The two custom spinner dialogs, 10 and 11, differ only in the suffix banco or
            // tipo_pago and map to separate binding classes, so a tag belonging to one throws when
            // passed under the other's id.
            case  10: {
                if ("layout/dialog_cobranzas_custom_spinner_banco_0".equals(tag)) {
                    return new CobranzasCustomSpinnerBancoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_custom_spinner_banco is invalid. Received: " + tag);
            }
            case  11: {
                if ("layout/dialog_cobranzas_custom_spinner_tipo_pago_0".equals(tag)) {
                    return new CobranzasCustomSpinnerTipoPagoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_custom_spinner_tipo_pago is invalid. Received: " + tag);
            }
            // dialog_cobranzas_pago_parcial builds DialogCobranzasPagoParcialBinding, while case
            // 15, tipo_pago_a_cuenta, builds DialogCobranzasTipoPagoACuentaBinding.
            case  12: {
                if ("layout/dialog_cobranzas_pago_parcial_0".equals(tag)) {
                    return new DialogCobranzasPagoParcialBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_pago_parcial is invalid. Received: " + tag);
            }
            // dialog_cobranzas_registrar_pago_total builds ReceiptDialogBinding. Indices 15 to 22
            // then cover the dialog_cobranzas_tipo_pago layouts, each with its own class.
            case  13: {
                if ("layout/dialog_cobranzas_registrar_pago_total_0".equals(tag)) {
                    return new ReceiptDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_registrar_pago_total is invalid. Received: " + tag);
            }
            case  14: {
                if ("layout/dialog_cobranzas_reportes_fechas_0".equals(tag)) {
                    return new CobranzasReportesFechasBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_reportes_fechas is invalid. Received: " + tag);
            }
            case  15: {
                if ("layout/dialog_cobranzas_tipo_pago_a_cuenta_0".equals(tag)) {
                    return new DialogCobranzasTipoPagoACuentaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_tipo_pago_a_cuenta is invalid. Received: " + tag);
            }
            // The cheque and deposito_bancario payment dialogs at 16 and 17 build
            // CargaChequeBinding and CargaDepositoBancarioBinding.
            case  16: {
                if ("layout/dialog_cobranzas_tipo_pago_cheque_0".equals(tag)) {
                    return new CargaChequeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_tipo_pago_cheque is invalid. Received: " + tag);
            }
            case  17: {
                if ("layout/dialog_cobranzas_tipo_pago_deposito_bancario_0".equals(tag)) {
                    return new CargaDepositoBancarioBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_tipo_pago_deposito_bancario is invalid. Received: " + tag);
            }
            // dialog_cobranzas_tipo_pago_efectivo builds MontoDialogBinding, while tipo_pago_otros
            // at 19 builds DialogMontoObservacionBindingImpl, a class whose name ends in Impl
            // unlike most others here.
            case  18: {
                if ("layout/dialog_cobranzas_tipo_pago_efectivo_0".equals(tag)) {
                    return new MontoDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_tipo_pago_efectivo is invalid. Received: " + tag);
            }
            case  19: {
                if ("layout/dialog_cobranzas_tipo_pago_otros_0".equals(tag)) {
                    return new DialogMontoObservacionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_tipo_pago_otros is invalid. Received: " + tag);
            }
            // tipo_pago_retenciones builds DialogRetentionsBinding; ticket at 21 and transferencia
            // at 22 build the two CobranzasCarga bindings.
            case  20: {
                if ("layout/dialog_cobranzas_tipo_pago_retenciones_0".equals(tag)) {
                    return new DialogRetentionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_tipo_pago_retenciones is invalid. Received: " + tag);
            }
            case  21: {
                if ("layout/dialog_cobranzas_tipo_pago_ticket_0".equals(tag)) {
                    return new CobranzasCargaTicketsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_tipo_pago_ticket is invalid. Received: " + tag);
            }
            case  22: {
                if ("layout/dialog_cobranzas_tipo_pago_transferencia_0".equals(tag)) {
                    return new CobranzasCargaTransferenciaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cobranzas_tipo_pago_transferencia is invalid. Received: " + tag);
            }
            // dialog_custom builds MessageDialogBinding, and dialog_custom_view at 25 builds
            // CustomViewDialogBinding, so the similar layout names lead to different classes.
            case  23: {
                if ("layout/dialog_custom_0".equals(tag)) {
                    return new MessageDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
            }
            case  24: {
                if ("layout/dialog_custom_success_0".equals(tag)) {
                    return new DialogCustomSuccessBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_success is invalid. Received: " + tag);
            }
            case  25: {
                if ("layout/dialog_custom_view_0".equals(tag)) {
                    return new CustomViewDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_custom_view is invalid. Received: " + tag);
            }
            // dialog_details_orders_by_client builds DialogDetailsOrdersByClientBinding, and
            // dialog_download_images at 27 is the last dialog_ layout in the table.
            case  26: {
                if ("layout/dialog_details_orders_by_client_0".equals(tag)) {
                    return new DialogDetailsOrdersByClientBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_details_orders_by_client is invalid. Received: " + tag);
            }
            case  27: {
                if ("layout/dialog_download_images_0".equals(tag)) {
                    return new DialogDownloadImagesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_download_images is invalid. Received: " + tag);
            }
            case  28: {
                if ("layout/fragment_article_detail_0".equals(tag)) {
                    return new ArticleListSimpleDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
            }
            // fragment_article_list_load_orders builds ArticlesLoadOrdersBinding, while
            // fragment_article_list_simple at 30 builds FragmentArticleListSimpleBinding.
            case  29: {
                if ("layout/fragment_article_list_load_orders_0".equals(tag)) {
                    return new ArticlesLoadOrdersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_article_list_load_orders is invalid. Received: " + tag);
            }
            case  30: {
                if ("layout/fragment_article_list_simple_0".equals(tag)) {
                    return new FragmentArticleListSimpleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_article_list_simple is invalid. Received: " + tag);
            }
            // fragment_avance builds FragmentAvanceBindingImpl. Cases 32 to 44 then cover the
            // fragment_avance cobertura, focos and volumen layouts in table order.
            case  31: {
                if ("layout/fragment_avance_0".equals(tag)) {
                    return new FragmentAvanceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance is invalid. Received: " + tag);
            }
            case  32: {
                if ("layout/fragment_avance_cobertura_0".equals(tag)) {
                    return new FragmentAvanceCoberturaBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_cobertura is invalid. Received: " + tag);
            }
            case  33: {
                if ("layout/fragment_avance_cobertura_detail_0".equals(tag)) {
                    return new FragmentAvanceCoberturaDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_cobertura_detail is invalid. Received: " + tag);
            }
            // fragment_avance_cobertura_detail_page builds FragmentGroupCoberturaBinding, not a
            // class named after the page layout.
            case  34: {
                if ("layout/fragment_avance_cobertura_detail_page_0".equals(tag)) {
                    return new FragmentGroupCoberturaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_cobertura_detail_page is invalid. Received: " + tag);
            }
            case  35: {
                if ("layout/fragment_avance_cobertura_page_0".equals(tag)) {
                    return new FragmentAvanceCoberturaPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_cobertura_page is invalid. Received: " + tag);
            }
            case  36: {
                if ("layout/fragment_avance_focos_0".equals(tag)) {
                    return new FragmentAvanceFocosBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_focos is invalid. Received: " + tag);
            }
            case  37: {
                if ("layout/fragment_avance_focos_detail_0".equals(tag)) {
                    return new FragmentAvanceFocosDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_focos_detail is invalid. Received: " + tag);
            }
            case  38: {
                if ("layout/fragment_avance_focos_detail_page_0".equals(tag)) {
                    return new FragmentAvanceFocosDetailPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_focos_detail_page is invalid. Received: " + tag);
            }
            // fragment_avance_focos_page builds FocoListBinding, and fragment_avance_page at 40
            // builds FragmentAvanceGeneralBinding.
            case  39: {
                if ("layout/fragment_avance_focos_page_0".equals(tag)) {
                    return new FocoListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_focos_page is invalid. Received: " + tag);
            }
            case  40: {
                if ("layout/fragment_avance_page_0".equals(tag)) {
                    return new FragmentAvanceGeneralBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_page is invalid. Received: " + tag);
            }
            case  41: {
                if ("layout/fragment_avance_volumen_0".equals(tag)) {
                    return new AvanceVolumenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_volumen is invalid. Received: " + tag);
            }
            // fragment_avance_volumen_detail builds SueldoPanelBinding. Cases 43 and 44 build the
            // FragmentLorreBex page bindings for the volumen item page and the volumen page.
            case  42: {
                if ("layout/fragment_avance_volumen_detail_0".equals(tag)) {
                    return new SueldoPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_volumen_detail is invalid. Received: " + tag);
            }
            case  43: {
                if ("layout/fragment_avance_volumen_item_page_0".equals(tag)) {
                    return new FragmentLorreBexItemPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_volumen_item_page is invalid. Received: " + tag);
            }
            case  44: {
                if ("layout/fragment_avance_volumen_page_0".equals(tag)) {
                    return new FragmentLorreBexPageBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_avance_volumen_page is invalid. Received: " + tag);
            }
            // fragment_bees and fragment_bees_page, at 45 and 47, build FragmentBeesBinding2 and
            // FragmentBeesBinding3; a tag for one passed under the other's id fails the check.
            case  45: {
                if ("layout/fragment_bees_0".equals(tag)) {
                    return new FragmentBeesBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bees is invalid. Received: " + tag);
            }
            // fragment_bees_detail builds ObviRelDetailBinding.
            case  46: {
                if ("layout/fragment_bees_detail_0".equals(tag)) {
                    return new ObviRelDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bees_detail is invalid. Received: " + tag);
            }
            case  47: {
                if ("layout/fragment_bees_page_0".equals(tag)) {
                    return new FragmentBeesBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bees_page is invalid. Received: " + tag);
            }
            case  48: {
                if ("layout/fragment_bees_pedidos_0".equals(tag)) {
                    return new FragmentBeesPedidosBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bees_pedidos is invalid. Received: " + tag);
            }
            // fragment_client_list builds FragmentClientListBinding2, and fragment_clients_map at
            // 50 closes the block.
            case  49: {
                if ("layout/fragment_client_list_0".equals(tag)) {
                    return new FragmentClientListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_client_list is invalid. Received: " + tag);
            }
            // Index 50 is the last one that (index - 1) / 50 = 0 sends here, since 49 / 50 is
            // still 0.
            case  50: {
                if ("layout/fragment_clients_map_0".equals(tag)) {
                    return new FragmentClientsMapBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_clients_map is invalid. Received: " + tag);
            }
        }
        // Reached only for an index with no case between 1 and 50, which getDataBinder never
        // passes; a direct caller with such an index gets null rather than an exception.
        return null;
    }
    /**
     * Builds bindings for indices 51 to 100, selected when (index - 1) / 50 equals 1, under the
     * same exact-tag rule and exception as createBindingGroup1.
     */
    public final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Index 51 opens this block, since (51 - 1) / 50 = 1; fragment_cobranzas_empresa_list
            // builds FragmentCobranzasEmpresaListBinding.
            case  51: {
                if ("layout/fragment_cobranzas_empresa_list_0".equals(tag)) {
                    return new FragmentCobranzasEmpresaListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cobranzas_empresa_list is invalid. Received: " + tag);
            }
            case  52: {
                if ("layout/fragment_cobranzas_facturas_pdv_0".equals(tag)) {
                    return new CobranzasFacturasPdvBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cobranzas_facturas_pdv is invalid. Received: " + tag);
            }
            // fragment_cobranzas_pago_comprobante builds ReceiptPaymentBinding, and
            // fragment_cobranzas_recibo_preview at 54 builds ReciboDetalleFragmentBinding.
            case  53: {
                if ("layout/fragment_cobranzas_pago_comprobante_0".equals(tag)) {
                    return new ReceiptPaymentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cobranzas_pago_comprobante is invalid. Received: " + tag);
            }
            case  54: {
                if ("layout/fragment_cobranzas_recibo_preview_0".equals(tag)) {
                    return new ReciboDetalleFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cobranzas_recibo_preview is invalid. Received: " + tag);
            }
            case  55: {
                if ("layout/fragment_cobranzas_reportes_0".equals(tag)) {
                    return new FragmentCobranzasReportesBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cobranzas_reportes is invalid. Received: " + tag);
            }
            case  56: {
                if ("layout/fragment_cobranzas_reportes_recibos_page_0".equals(tag)) {
                    return new FragmentCobranzasReportesRecibosPageBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cobranzas_reportes_recibos_page is invalid. Received: " + tag);
            }
            // fragment_combo_list_load_orders builds ComboListLoadOrdersBinding.
            case  57: {
                if ("layout/fragment_combo_list_load_orders_0".equals(tag)) {
                    return new ComboListLoadOrdersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_combo_list_load_orders is invalid. Received: " + tag);
            }
            // Index 58 pairs fragment_garnetor with GarneTorBinding.
            case  58: {
                // The tag string uses the same fragment_garnetor spelling as the table entry;
                // equals is case-sensitive, so a tag differing only in letter case would throw.
                if ("layout/fragment_garnetor_0".equals(tag)) {
                    return new GarneTorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_garnetor is invalid. Received: " + tag);
            }
            case  59: {
                if ("layout/fragment_dialog_rate_my_app_0".equals(tag)) {
                    return new FragmentDialogRateMyAppBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_rate_my_app is invalid. Received: " + tag);
            }
            // Cases 60 to 62 cover fragment_gestion_ventas and its selector and total_ventas
            // pages, each built with a class named after its layout.
            case  60: {
                if ("layout/fragment_gestion_ventas_0".equals(tag)) {
                    return new FragmentGestionVentasBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gestion_ventas is invalid. Received: " + tag);
            }
            case  61: {
                if ("layout/fragment_gestion_ventas_selector_0".equals(tag)) {
                    return new FragmentGestionVentasSelectorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gestion_ventas_selector is invalid. Received: " + tag);
            }
            case  62: {
                if ("layout/fragment_gestion_ventas_total_ventas_0".equals(tag)) {
                    return new FragmentGestionVentasTotalVentasBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gestion_ventas_total_ventas is invalid. Received: " + tag);
            }
            case  63: {
                if ("layout/fragment_historical_operation_date_list_0".equals(tag)) {
                    return new HistoricalOperationDateListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_historical_operation_date_list is invalid. Received: " + tag);
            }
            // fragment_historical_operation_order_list builds OrderTotalsBinding, while the date
            // list at 63 builds HistoricalOperationDateListBinding.
            case  64: {
                if ("layout/fragment_historical_operation_order_list_0".equals(tag)) {
                    return new OrderTotalsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_historical_operation_order_list is invalid. Received: " + tag);
            }
            // fragment_home builds MainMenuBinding. Tracing 65 gives (65 - 1) / 50 = 1, so
            // getDataBinder reaches this case through its second branch.
            case  65: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new MainMenuBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  66: {
                if ("layout/fragment_home_new_0".equals(tag)) {
                    return new FragmentHomeNewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
            }
            // Cases 67 to 72 hold the fragment_login layouts: send_authentication_code at 69
            // builds SendAuthenticationCodeBinding, and step1 at 70 builds
            // LoginFragmentStep1Binding.
            case  67: {
                if ("layout/fragment_login_are_you_seller_0".equals(tag)) {
                    return new FragmentLoginAreYouSellerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_are_you_seller is invalid. Received: " + tag);
            }
            case  68: {
                if ("layout/fragment_login_seller_code_or_email_0".equals(tag)) {
                    return new FragmentLoginSellerCodeOrEmailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_seller_code_or_email is invalid. Received: " + tag);
            }
            case  69: {
                if ("layout/fragment_login_send_authentication_code_0".equals(tag)) {
                    return new SendAuthenticationCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_send_authentication_code is invalid. Received: " + tag);
            }
            case  70: {
                if ("layout/fragment_login_step1_0".equals(tag)) {
                    return new LoginFragmentStep1Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_step1 is invalid. Received: " + tag);
            }
            case  71: {
                if ("layout/fragment_login_step2_0".equals(tag)) {
                    return new FragmentLoginStep2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_step2 is invalid. Received: " + tag);
            }
            case  72: {
                if ("layout/fragment_login_with_email_0".equals(tag)) {
                    return new LoginWithEmailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_with_email is invalid. Received: " + tag);
            }
            // fragment_mix_gral_detail_articles builds MixGralDetailArticlesBinding, and
            // fragment_mix_gral_negocio_cerveza at 74 builds FragmentMixGralNegocioCervezaBinding.
            case  73: {
                if ("layout/fragment_mix_gral_detail_articles_0".equals(tag)) {
                    return new MixGralDetailArticlesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mix_gral_detail_articles is invalid. Received: " + tag);
            }
            case  74: {
                if ("layout/fragment_mix_gral_negocio_cerveza_0".equals(tag)) {
                    return new FragmentMixGralNegocioCervezaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mix_gral_negocio_cerveza is invalid. Received: " + tag);
            }
            // fragment_mix_gral_negocio_cerveza_page builds FragmentSolsaBexBinding rather than a
            // class named after the page.
            case  75: {
                if ("layout/fragment_mix_gral_negocio_cerveza_page_0".equals(tag)) {
                    return new FragmentSolsaBexBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mix_gral_negocio_cerveza_page is invalid. Received: " + tag);
            }
            // fragment_order_item_list builds OrderItemListBinding, and
            // fragment_productivity_detail at 77 builds ProductivityBinding.
            case  76: {
                if ("layout/fragment_order_item_list_0".equals(tag)) {
                    return new OrderItemListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_item_list is invalid. Received: " + tag);
            }
            case  77: {
                if ("layout/fragment_productivity_detail_0".equals(tag)) {
                    return new ProductivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_productivity_detail is invalid. Received: " + tag);
            }
            // fragment_profile_pdv builds PdvDetailBinding, while fragment_profile_pdv_detail at
            // 81 builds CustomerDetailBinding, so the two detail-sounding names lead to different
            // classes.
            case  78: {
                if ("layout/fragment_profile_pdv_0".equals(tag)) {
                    return new PdvDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv is invalid. Received: " + tag);
            }
            case  79: {
                if ("layout/fragment_profile_pdv_cobertura_0".equals(tag)) {
                    return new FragmentProfilePdvCoberturaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_cobertura is invalid. Received: " + tag);
            }
            case  80: {
                if ("layout/fragment_profile_pdv_cobertura_tab_un_0".equals(tag)) {
                    return new FragmentProfilePdvCoberturaTabUnBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_cobertura_tab_un is invalid. Received: " + tag);
            }
            case  81: {
                if ("layout/fragment_profile_pdv_detail_0".equals(tag)) {
                    return new CustomerDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_detail is invalid. Received: " + tag);
            }
            case  82: {
                if ("layout/fragment_profile_pdv_negociaciones_selector_0".equals(tag)) {
                    return new ProfilePdvNegociacionesSelectorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_negociaciones_selector is invalid. Received: " + tag);
            }
            case  83: {
                if ("layout/fragment_profile_pdv_volumen_0".equals(tag)) {
                    return new ProfilePdvVolumenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_volumen is invalid. Received: " + tag);
            }
            // Index 84 pairs fragment_profile_pdv_volumen_general with PdvNordeToBinding2.
            case  84: {
                // Cases 84 to 89 cover the fragment_profile_pdv_volumen_general layouts; the page
                // at 85 builds NordeToBinding, and the subviews and tabs at 86 to 89 each build
                // their own class.
                if ("layout/fragment_profile_pdv_volumen_general_0".equals(tag)) {
                    return new PdvNordeToBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_volumen_general is invalid. Received: " + tag);
            }
            case  85: {
                if ("layout/fragment_profile_pdv_volumen_general_page_0".equals(tag)) {
                    return new NordeToBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_volumen_general_page is invalid. Received: " + tag);
            }
            // subview_hl builds PDVVolumenGeneralVolumenPageBinding, while subview_real at 87
            // builds FragmentProfilePdvNordeToSubviewRealBinding.
            case  86: {
                if ("layout/fragment_profile_pdv_volumen_general_subview_hl_0".equals(tag)) {
                    return new PDVVolumenGeneralVolumenPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_volumen_general_subview_hl is invalid. Received: " + tag);
            }
            case  87: {
                if ("layout/fragment_profile_pdv_volumen_general_subview_real_0".equals(tag)) {
                    return new FragmentProfilePdvNordeToSubviewRealBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_volumen_general_subview_real is invalid. Received: " + tag);
            }
            case  88: {
                if ("layout/fragment_profile_pdv_volumen_general_tab_total_0".equals(tag)) {
                    return new PDVVolumenGeneraTotalInfoPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_volumen_general_tab_total is invalid. Received: " + tag);
            }
            case  89: {
                if ("layout/fragment_profile_pdv_volumen_general_tab_un_0".equals(tag)) {
                    return new PDVVolumenGeneralInfoPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_pdv_volumen_general_tab_un is invalid. Received: " + tag);
            }
            // fragment_reason_not_buying_list builds ReasonNotBuyingBinding. Its row layout,
            // row_reason_not_buying, is index 153 in createBindingGroup4 and builds
            // OperationReasonBinding.
            case  90: {
                if ("layout/fragment_reason_not_buying_list_0".equals(tag)) {
                    return new ReasonNotBuyingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reason_not_buying_list is invalid. Received: " + tag);
            }
            // Cases 91 to 94 cover the fragment_rewards layouts: active builds ItemsListBinding,
            // finish builds RewardsBinding and points builds CardMovementsBinding.
            case  91: {
                if ("layout/fragment_rewards_0".equals(tag)) {
                    return new FragmentRewardsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
            }
            case  92: {
                if ("layout/fragment_rewards_active_0".equals(tag)) {
                    return new ItemsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rewards_active is invalid. Received: " + tag);
            }
            case  93: {
                if ("layout/fragment_rewards_finish_0".equals(tag)) {
                    return new RewardsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rewards_finish is invalid. Received: " + tag);
            }
            case  94: {
                if ("layout/fragment_rewards_points_0".equals(tag)) {
                    return new CardMovementsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rewards_points is invalid. Received: " + tag);
            }
            // fragment_send at 95 and fragment_send_resume at 96 build FragmentSendBinding and
            // FragmentSendResumeBinding; the row_send_item row is index 154 in
            // createBindingGroup4.
            case  95: {
                if ("layout/fragment_send_0".equals(tag)) {
                    return new FragmentSendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_send is invalid. Received: " + tag);
            }
            case  96: {
                if ("layout/fragment_send_resume_0".equals(tag)) {
                    return new FragmentSendResumeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_send_resume is invalid. Received: " + tag);
            }
            // fragment_splash builds SplashBinding2.
            case  97: {
                if ("layout/fragment_splash_0".equals(tag)) {
                    return new SplashBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
            }
            // fragment_tools builds FragmentToolsMenuBinding.
            case  98: {
                if ("layout/fragment_tools_0".equals(tag)) {
                    return new FragmentToolsMenuBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
            }
            // fragment_update at 99 and fragment_update2 at 100 are separate layouts, while
            // fragment_update_successful at 101 falls into the next group.
            case  99: {
                if ("layout/fragment_update_0".equals(tag)) {
                    return new FragmentUpdateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_update is invalid. Received: " + tag);
            }
            // Index 100 closes this block, since (100 - 1) / 50 = 1.
            case  100: {
                if ("layout/fragment_update2_0".equals(tag)) {
                    return new FragmentUpdate2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_update2 is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 51 to 100, which getDataBinder never sends here.
        return null;
    }
    /**
     * Builds bindings for indices 101 to 150, selected when (index - 1) / 50 equals 2, under the
     * same exact-tag rule.
     */
    public final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Index 101 opens the block, since (101 - 1) / 50 = 2.
            case  101: {
                if ("layout/fragment_update_successful_0".equals(tag)) {
                    return new FragmentUpdateSuccessfulBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_update_successful is invalid. Received: " + tag);
            }
            case  102: {
                if ("layout/fragment_webviewform_0".equals(tag)) {
                    return new FragmentWebviewformBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webviewform is invalid. Received: " + tag);
            }
            // header_divider builds HeaderDateBinding, and item_info_descuento at 104 builds
            // PromotionBinding.
            case  103: {
                if ("layout/header_divider_0".equals(tag)) {
                    return new HeaderDateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for header_divider is invalid. Received: " + tag);
            }
            case  104: {
                if ("layout/item_info_descuento_0".equals(tag)) {
                    return new PromotionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_info_descuento is invalid. Received: " + tag);
            }
            // list_item_timeline builds ItemTimelineBindingImpl; nav_drawer_header and
            // navigation_view_layout follow at 106 and 107.
            case  105: {
                if ("layout/list_item_timeline_0".equals(tag)) {
                    return new ItemTimelineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_timeline is invalid. Received: " + tag);
            }
            case  106: {
                if ("layout/nav_drawer_header_0".equals(tag)) {
                    return new NavDrawerHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for nav_drawer_header is invalid. Received: " + tag);
            }
            case  107: {
                if ("layout/navigation_view_layout_0".equals(tag)) {
                    return new NavigationViewLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for navigation_view_layout is invalid. Received: " + tag);
            }
            // Cases 108 to 113 cover the rewards_campain layouts. step_center and step_end, at 109
            // and 110, build MiddleStepBinding and LastStepBinding, while step_start at 111 builds
            // RewardsCampainItemStepStartBinding.
            case  108: {
                if ("layout/rewards_campain_item_0".equals(tag)) {
                    return new ExpandableItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rewards_campain_item is invalid. Received: " + tag);
            }
            case  109: {
                if ("layout/rewards_campain_item_step_center_0".equals(tag)) {
                    return new MiddleStepBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rewards_campain_item_step_center is invalid. Received: " + tag);
            }
            case  110: {
                if ("layout/rewards_campain_item_step_end_0".equals(tag)) {
                    return new LastStepBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rewards_campain_item_step_end is invalid. Received: " + tag);
            }
            case  111: {
                if ("layout/rewards_campain_item_step_start_0".equals(tag)) {
                    return new RewardsCampainItemStepStartBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rewards_campain_item_step_start is invalid. Received: " + tag);
            }
            case  112: {
                if ("layout/rewards_campain_subitem_0".equals(tag)) {
                    return new RewardsCampainSubitemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rewards_campain_subitem is invalid. Received: " + tag);
            }
            case  113: {
                if ("layout/rewards_campain_subitem_value_0".equals(tag)) {
                    return new RewardsCampainSubitemValueBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rewards_campain_subitem_value is invalid. Received: " + tag);
            }
            // rewards_point_item builds StatementRowBinding.
            case  114: {
                if ("layout/rewards_point_item_0".equals(tag)) {
                    return new StatementRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rewards_point_item is invalid. Received: " + tag);
            }
            // role_change_layout builds RoleChangeBinding2.
            case  115: {
                if ("layout/role_change_layout_0".equals(tag)) {
                    return new RoleChangeBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for role_change_layout is invalid. Received: " + tag);
            }
            // row_avance_cobertura_detail_master_header builds CoberturaDetailSummaryBinding, and
            // cases 117 and 118 build the volumen row bindings.
            case  116: {
                if ("layout/row_avance_cobertura_detail_master_header_0".equals(tag)) {
                    return new CoberturaDetailSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_avance_cobertura_detail_master_header is invalid. Received: " + tag);
            }
            case  117: {
                if ("layout/row_avance_volumen_detail_item_0".equals(tag)) {
                    return new RowLorreBexDetailItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_avance_volumen_detail_item is invalid. Received: " + tag);
            }
            case  118: {
                if ("layout/row_avance_volumen_subitem_0".equals(tag)) {
                    return new SubitemChartBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_avance_volumen_subitem is invalid. Received: " + tag);
            }
            case  119: {
                if ("layout/row_bees_detail_client_daily_0".equals(tag)) {
                    return new RowBeesDetailClientDailyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_bees_detail_client_daily is invalid. Received: " + tag);
            }
            case  120: {
                if ("layout/row_bees_detail_client_daily_temp_0".equals(tag)) {
                    return new RowBeesDetailClientDailyTempBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_bees_detail_client_daily_temp is invalid. Received: " + tag);
            }
            // row_bees_detail_client_monthly builds ClientItemBinding, while the daily and
            // daily_temp rows at 119 and 120 build classes named after their layouts.
            case  121: {
                if ("layout/row_bees_detail_client_monthly_0".equals(tag)) {
                    return new ClientItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_bees_detail_client_monthly is invalid. Received: " + tag);
            }
            // row_bees_pedido_client builds PedidoItemBinding, and row_bees_pedido_detail_subitem
            // at 123 builds ArticleUnitsBinding.
            case  122: {
                if ("layout/row_bees_pedido_client_0".equals(tag)) {
                    return new PedidoItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_bees_pedido_client is invalid. Received: " + tag);
            }
            case  123: {
                if ("layout/row_bees_pedido_detail_subitem_0".equals(tag)) {
                    return new ArticleUnitsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_bees_pedido_detail_subitem is invalid. Received: " + tag);
            }
            case  124: {
                if ("layout/row_cobertura_pdv_focos_ips_0".equals(tag)) {
                    return new RowCoberturaPdvFocosIpsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_cobertura_pdv_focos_ips is invalid. Received: " + tag);
            }
            // Cases 125 to 130 cover the row_cobranzas layouts; for example,
            // row_cobranzas_factura_pdv at 126 builds FacturaItemBinding.
            case  125: {
                if ("layout/row_cobranzas_empresa_list_0".equals(tag)) {
                    return new CompanyItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_cobranzas_empresa_list is invalid. Received: " + tag);
            }
            case  126: {
                if ("layout/row_cobranzas_factura_pdv_0".equals(tag)) {
                    return new FacturaItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_cobranzas_factura_pdv is invalid. Received: " + tag);
            }
            case  127: {
                if ("layout/row_cobranzas_pago_comprobante_tipo_pago_detalle_0".equals(tag)) {
                    return new PaymentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_cobranzas_pago_comprobante_tipo_pago_detalle is invalid. Received: " + tag);
            }
            case  128: {
                if ("layout/row_cobranzas_recibo_page_0".equals(tag)) {
                    return new ReciboSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_cobranzas_recibo_page is invalid. Received: " + tag);
            }
            case  129: {
                if ("layout/row_cobranzas_reporte_recibo_preview_0".equals(tag)) {
                    return new ItemReporteReciboBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_cobranzas_reporte_recibo_preview is invalid. Received: " + tag);
            }
            case  130: {
                if ("layout/row_cobranzas_spinner_text_0".equals(tag)) {
                    return new RowCobranzasSpinnerTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_cobranzas_spinner_text is invalid. Received: " + tag);
            }
            // Index 131 pairs row_garnetor_cobertura_detail_item_sell with SellItemBinding.
            case  131: {
                // Cases 131 to 138 cover the row_garnetor layouts, each built with its own class;
                // 138, row_garnetor_objetivo, builds VolumenItemBinding.
                if ("layout/row_garnetor_cobertura_detail_item_sell_0".equals(tag)) {
                    return new SellItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_garnetor_cobertura_detail_item_sell is invalid. Received: " + tag);
            }
            case  132: {
                if ("layout/row_garnetor_cobertura_detail_master_subtitle_0".equals(tag)) {
                    return new GroupProductCoberturaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_garnetor_cobertura_detail_master_subtitle is invalid. Received: " + tag);
            }
            case  133: {
                if ("layout/row_garnetor_cobertura_detail_subitem_0".equals(tag)) {
                    return new RowGarnetorCoberturaDetailSubitemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_garnetor_cobertura_detail_subitem is invalid. Received: " + tag);
            }
            // Index 134 pairs row_garnetor_cobertura_mensual with CoberturaBinding, and index
            // 136 pairs row_garnetor_foco_mensual with CoverageItemBinding.
            case  134: {
                if ("layout/row_garnetor_cobertura_mensual_0".equals(tag)) {
                    return new CoberturaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_garnetor_cobertura_mensual is invalid. Received: " + tag);
            }
            // row_garnetor_cobertura_nuevo builds CoberturaDetailBinding, and
            // row_garnetor_focos_nuevo at 137 builds FocoItemBinding.
            case  135: {
                if ("layout/row_garnetor_cobertura_nuevo_0".equals(tag)) {
                    return new CoberturaDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_garnetor_cobertura_nuevo is invalid. Received: " + tag);
            }
            case  136: {
                if ("layout/row_garnetor_foco_mensual_0".equals(tag)) {
                    return new CoverageItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_garnetor_foco_mensual is invalid. Received: " + tag);
            }
            case  137: {
                if ("layout/row_garnetor_focos_nuevo_0".equals(tag)) {
                    return new FocoItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_garnetor_focos_nuevo is invalid. Received: " + tag);
            }
            case  138: {
                if ("layout/row_garnetor_objetivo_0".equals(tag)) {
                    return new VolumenItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_garnetor_objetivo is invalid. Received: " + tag);
            }
            case  139: {
                if ("layout/row_detail_of_discount_0".equals(tag)) {
                    return new DiscountItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_detail_of_discount is invalid. Received: " + tag);
            }
            // row_foco_cobertura_header builds CoverageBinding, and row_foco_item at 141 builds
            // CoberturaItemBinding.
            case  140: {
                if ("layout/row_foco_cobertura_header_0".equals(tag)) {
                    return new CoverageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_foco_cobertura_header is invalid. Received: " + tag);
            }
            case  141: {
                if ("layout/row_foco_item_0".equals(tag)) {
                    return new CoberturaItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_foco_item is invalid. Received: " + tag);
            }
            // row_historical_operation_date builds RowHistoricalOperationDateBinding, the row
            // counterpart to the date list at 63 in createBindingGroup2.
            case  142: {
                if ("layout/row_historical_operation_date_0".equals(tag)) {
                    return new RowHistoricalOperationDateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_historical_operation_date is invalid. Received: " + tag);
            }
            case  143: {
                if ("layout/row_item_combo_list_0".equals(tag)) {
                    return new RowItemComboListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_combo_list is invalid. Received: " + tag);
            }
            // row_item_orders_by_client builds ClientOrdersItemBinding, and
            // row_item_producto_con_carga at 145 builds ArticleItemBinding.
            case  144: {
                if ("layout/row_item_orders_by_client_0".equals(tag)) {
                    return new ClientOrdersItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_orders_by_client is invalid. Received: " + tag);
            }
            case  145: {
                if ("layout/row_item_producto_con_carga_0".equals(tag)) {
                    return new ArticleItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_producto_con_carga is invalid. Received: " + tag);
            }
            // row_mix_gral_detail_articles builds RowMixGralDetailArticlesBinding, and 147 builds
            // GroupProductBinding for the group products item row.
            case  146: {
                if ("layout/row_mix_gral_detail_articles_0".equals(tag)) {
                    return new RowMixGralDetailArticlesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_mix_gral_detail_articles is invalid. Received: " + tag);
            }
            case  147: {
                if ("layout/row_mix_gral_negocio_cerveza_group_products_item_0".equals(tag)) {
                    return new GroupProductBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_mix_gral_negocio_cerveza_group_products_item is invalid. Received: " + tag);
            }
            // row_operaciones_v2 builds HistoricalOperationOrderItemBinding, and
            // row_order_detail_subitem at 149 builds OrderSummaryBinding.
            case  148: {
                if ("layout/row_operaciones_v2_0".equals(tag)) {
                    return new HistoricalOperationOrderItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_operaciones_v2 is invalid. Received: " + tag);
            }
            case  149: {
                if ("layout/row_order_detail_subitem_0".equals(tag)) {
                    return new OrderSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_order_detail_subitem is invalid. Received: " + tag);
            }
            // Index 150 is the last one this method handles, since (150 - 1) / 50 = 2 while 151
            // gives 3.
            case  150: {
                if ("layout/row_pdv_info_cobertura_product_0".equals(tag)) {
                    return new BrandRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_pdv_info_cobertura_product is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 101 to 150, which getDataBinder never sends here.
        return null;
    }
    /**
     * Builds bindings for indices 151 to 164, selected when (index - 1) / 50 equals 3. The block
     * could span up to 200, but the table stops at 164, so the remaining slots have no case.
     */
    public final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // row_pdv_info_cobertura_product_foco_ips at 151 follows
            // row_pdv_info_cobertura_product at 150 in the table, yet it lands in a different
            // method because 150 / 50 = 3 while 149 / 50 = 2.
            case  151: {
                if ("layout/row_pdv_info_cobertura_product_foco_ips_0".equals(tag)) {
                    return new RowPdvInfoCoberturaProductFocoIpsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_pdv_info_cobertura_product_foco_ips is invalid. Received: " + tag);
            }
            // row_profile_pdv_volumen_general_volumen_item builds ItemPdvNordeToDetailBinding.
            case  152: {
                if ("layout/row_profile_pdv_volumen_general_volumen_item_0".equals(tag)) {
                    return new ItemPdvNordeToDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_profile_pdv_volumen_general_volumen_item is invalid. Received: " + tag);
            }
            case  153: {
                if ("layout/row_reason_not_buying_0".equals(tag)) {
                    return new OperationReasonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_reason_not_buying is invalid. Received: " + tag);
            }
            // row_send_item builds IconTitleItemBinding.
            case  154: {
                if ("layout/row_send_item_0".equals(tag)) {
                    return new IconTitleItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_send_item is invalid. Received: " + tag);
            }
            case  155: {
                if ("layout/row_simple_article_0".equals(tag)) {
                    return new ItemArticleSimpleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_simple_article is invalid. Received: " + tag);
            }
            // row_update_item builds RowUpdateItemBinding2.
            case  156: {
                if ("layout/row_update_item_0".equals(tag)) {
                    return new RowUpdateItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_update_item is invalid. Received: " + tag);
            }
            // Cases 157 to 164 cover the view_home layouts; view_home_general at 160 builds
            // CardItemBinding, and view_home_pdv at 161 builds PDVCardBinding.
            case  157: {
                if ("layout/view_home_articles_0".equals(tag)) {
                    return new ArticlesCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_home_articles is invalid. Received: " + tag);
            }
            // view_home_bees and view_home_bottom_menu, at 158 and 159, build bindings named after
            // their layouts.
            case  158: {
                if ("layout/view_home_bees_0".equals(tag)) {
                    return new ViewHomeBeesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_home_bees is invalid. Received: " + tag);
            }
            case  159: {
                if ("layout/view_home_bottom_menu_0".equals(tag)) {
                    return new ViewHomeBottomMenuBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_home_bottom_menu is invalid. Received: " + tag);
            }
            case  160: {
                if ("layout/view_home_general_0".equals(tag)) {
                    return new CardItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_home_general is invalid. Received: " + tag);
            }
            case  161: {
                if ("layout/view_home_pdv_0".equals(tag)) {
                    return new PDVCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_home_pdv is invalid. Received: " + tag);
            }
            // view_home_rewards at 162 and view_home_send at 163 build RewardsCardBinding and
            // SendCardBinding.
            case  162: {
                if ("layout/view_home_rewards_0".equals(tag)) {
                    return new RewardsCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_home_rewards is invalid. Received: " + tag);
            }
            case  163: {
                if ("layout/view_home_send_0".equals(tag)) {
                    return new SendCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_home_send is invalid. Received: " + tag);
            }
            // Index 164 is the highest in the table, so this is the last binding reachable from
            // getDataBinder.
            case  164: {
                if ("layout/view_home_update_0".equals(tag)) {
                    return new UpdateCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_home_update is invalid. Received: " + tag);
            }
        }
        // Reached for indices 165 to 200, none of which exist in the table, and for any other
        // direct argument outside 151 to 164.
        return null;
    }

}
