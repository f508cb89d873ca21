/*
 * Registers, for each listed activity, fragment, dialog fragment and service class, a generated
 * Dagger subcomponent whose factory goes into the dagger.android map keyed by that exact class.
 * When one of these components is injected, the dispatching injector looks up the instance's class
 * in that map, builds the subcomponent and fills its @Inject fields. No entry names modules of its
 * own. Every injected field must therefore be satisfiable from bindings that the enclosing
 * component already has.
 */
package com.fenmelor.pic.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One AndroidInjector per activity, fragment, dialog fragment and service that takes members
 * injection (the Dagger* bases and the services calling AndroidInjection), so each finds its
 * injector when it attaches.
 */
@Module
abstract class InjectorBindingsModule {

    // Activities
    @ContributesAndroidInjector abstract fun surveyForm(): com.fenmelor.encuestas.SurveyForm
    /**
     * The lookup uses the instance's runtime class exactly, with no fallback to a superclass. A
     * subclass of any activity here needs its own line. Without one, injection fails with an
     * IllegalArgumentException that names the missing class.
     */
    @ContributesAndroidInjector abstract fun surveyList(): com.fenmelor.encuestas.SurveyList
    /**
     * Method names only need to be unique within the module. Dagger derives the generated
     * subcomponent's name from the method name, so renaming a method changes only that generated
     * name.
     */
    @ContributesAndroidInjector abstract fun mainActivity(): com.fenmelor.pic.main.MainActivity
    /**
     * The declared return type is what becomes the map key. Returning a supertype here would
     * register the supertype, not the class that is actually created and injected.
     */
    @ContributesAndroidInjector abstract fun updateActivity(): com.fenmelor.pic.update.UpdateActivity
    @ContributesAndroidInjector abstract fun avanceVentaArtSugeridos(): com.fenmelor.pic.views.AvanceVentaArtSugeridos
    @ContributesAndroidInjector abstract fun avanceVentaArticulos(): com.fenmelor.pic.views.AvanceVentaArticulos
    @ContributesAndroidInjector abstract fun cargaComboComponente(): com.fenmelor.pic.views.CargaComboComponente
    @ContributesAndroidInjector abstract fun formCargaNuevoCliente(): com.fenmelor.pic.views.FormCargaNuevoCliente
    @ContributesAndroidInjector abstract fun formEditaCliente(): com.fenmelor.pic.views.FormEditaCliente
    @ContributesAndroidInjector abstract fun formNovedades(): com.fenmelor.pic.views.FormNovedades
    @ContributesAndroidInjector abstract fun fotoAmpliada(): com.fenmelor.pic.views.FotoAmpliada
    @ContributesAndroidInjector abstract fun listaAlertasAcciones(): com.fenmelor.pic.views.ListaAlertasAcciones
    @ContributesAndroidInjector abstract fun listaAlertasCobertura(): com.fenmelor.pic.views.ListaAlertasCobertura
    @ContributesAndroidInjector abstract fun listaAlertasInversiones(): com.fenmelor.pic.views.ListaAlertasInversiones
    @ContributesAndroidInjector abstract fun listaAlertasNegociaciones(): com.fenmelor.pic.views.ListaAlertasNegociaciones
    @ContributesAndroidInjector abstract fun listaArticulos_Lineas(): com.fenmelor.pic.views.ListaArticulos_Lineas
    @ContributesAndroidInjector abstract fun listaPedidosHeader(): com.fenmelor.pic.views.ListaPedidosHeader
    @ContributesAndroidInjector abstract fun photoCapture(): com.fenmelor.pic.views.PhotoCapture
    /**
     * Registering an activity never covers the fragments it shows. SendResumeFragment,
     * SendSyncFragment and ToolsMenuFragment, further down, each have their own line.
     */
    @ContributesAndroidInjector abstract fun sendActivity(): com.fenmelor.pic.send.SendActivity
    @ContributesAndroidInjector abstract fun avanceObjetivos(): com.fenmelor.pic.views.AvanceObjetivos
    @ContributesAndroidInjector abstract fun avanceSemanal(): com.fenmelor.pic.views.AvanceSemanal
    /**
     * Order within the module has no effect, since the map is keyed by class. Listing the same
     * class twice is rejected by Dagger at build time as a duplicate map key.
     */
    @ContributesAndroidInjector abstract fun listaClientes_Visitas(): com.fenmelor.pic.views.ListaClientes_Visitas

    // Fragments and dialog fragments
    @ContributesAndroidInjector abstract fun avanceGeneralFragment(): app.avance.AvanceGeneralFragment
    /**
     * LorreBexItemPageFragment and LorreBexPageFragment exist both here and in
     * cmqaxum2.lorrebex.tab further down. They are distinct classes with distinct keys, so each
     * needs a line. The tab prefix on the later method names keeps the methods apart.
     */
    @ContributesAndroidInjector abstract fun lorreBexItemPageFragment(): app.avance.volumen.LorreBexItemPageFragment
    @ContributesAndroidInjector abstract fun lorreBexPageFragment(): app.avance.volumen.LorreBexPageFragment
    /**
     * BeesFragment2 and com.fenmelor.pic.bees.BeesFragment are separate classes, so each is
     * registered on its own.
     */
    @ContributesAndroidInjector abstract fun beesFragment2(): app.bees.ui.BeesFragment2
    @ContributesAndroidInjector abstract fun groupCoberturaFragment(): app.coverage.view.GroupCoberturaFragment
    @ContributesAndroidInjector abstract fun rewardsCurrentFragment(): app.di.RewardsCurrentFragment
    @ContributesAndroidInjector abstract fun rewardsHistoricFragment(): app.di.RewardsHistoricFragment
    @ContributesAndroidInjector abstract fun focoDetailFragment(): app.focos.ui.FocoDetailFragment
    @ContributesAndroidInjector abstract fun focoListFragment(): app.focos.ui.FocoListFragment
    @ContributesAndroidInjector abstract fun avanceCoberturaFragment2(): app.lifecycle.AvanceCoberturaFragment2
    @ContributesAndroidInjector abstract fun solsaBexFragment(): app.zenterex.mix.SolsaBexFragment
    /**
     * Dialog fragments are injected the same way as other fragments. The key is still the concrete
     * dialog class.
     */
    @ContributesAndroidInjector abstract fun rateMyAppDialogFragment(): com.fenmelor.encuestas.ratemyapp.RateMyAppDialogFragment
    @ContributesAndroidInjector abstract fun articleListSimpleFragment(): com.fenmelor.pic.articlelist.ArticleListSimpleFragment
    @ContributesAndroidInjector abstract fun articleListSimpleDetailFragment(): com.fenmelor.pic.articlelist.detail.ArticleListSimpleDetailFragment
    @ContributesAndroidInjector abstract fun downloadImagesDialogFragment(): com.fenmelor.pic.articlelist.downloadimages.DownloadImagesDialogFragment
    @ContributesAndroidInjector abstract fun beesFragment(): com.fenmelor.pic.bees.BeesFragment
    @ContributesAndroidInjector abstract fun obviRelDetailFragment(): com.fenmelor.pic.bees.detail.ObviRelDetailFragment
    @ContributesAndroidInjector abstract fun beesPedidosFragment(): com.fenmelor.pic.bees.pedidos.BeesPedidosFragment
    @ContributesAndroidInjector abstract fun clientsListFragment(): com.fenmelor.pic.clientlist.ClientsListFragment
    @ContributesAndroidInjector abstract fun avanceFragment(): com.fenmelor.pic.cmqaxum2.avance.AvanceFragment
    /**
     * AvanceFragment and AvancePageFragment are separate keys. Registering one fragment never
     * covers another, even within the same feature package.
     */
    @ContributesAndroidInjector abstract fun avancePageFragment(): com.fenmelor.pic.cmqaxum2.avance.tab.AvancePageFragment
    @ContributesAndroidInjector abstract fun avanceCoberturaDetailPageFragment(): com.fenmelor.pic.cmqaxum2.avancecoberturadetail.tab.AvanceCoberturaDetailPageFragment
    @ContributesAndroidInjector abstract fun avanceFocosFragment(): com.fenmelor.pic.cmqaxum2.avancefocos.AvanceFocosFragment
    @ContributesAndroidInjector abstract fun avanceFocosDetailFragment(): com.fenmelor.pic.cmqaxum2.avancefocos.detail.AvanceFocosDetailFragment
    @ContributesAndroidInjector abstract fun lorreBexDetailFragment(): com.fenmelor.pic.cmqaxum2.avancevolumendetail.LorreBexDetailFragment
    @ContributesAndroidInjector abstract fun garneTorFragment(): com.fenmelor.pic.cmqaxum2.garnetor.GarneTorFragment
    @ContributesAndroidInjector abstract fun lorreBexFragment(): com.fenmelor.pic.cmqaxum2.lorrebex.LorreBexFragment
    @ContributesAndroidInjector abstract fun tabLorreBexItemPageFragment(): com.fenmelor.pic.cmqaxum2.lorrebex.tab.LorreBexItemPageFragment
    @ContributesAndroidInjector abstract fun tabLorreBexPageFragment(): com.fenmelor.pic.cmqaxum2.lorrebex.tab.LorreBexPageFragment
    @ContributesAndroidInjector abstract fun detailsOrdersByClientDialogFragment(): com.fenmelor.pic.detailsSendResumeByClient.DetailsOrdersByClientDialogFragment
    @ContributesAndroidInjector abstract fun gestionVentasSelectorFragment(): com.fenmelor.pic.gestionventas.GestionVentasSelectorFragment
    @ContributesAndroidInjector abstract fun cobranzasReportesFragment(): com.fenmelor.pic.gestionventas.cobranzas.CobranzasReportesFragment
    @ContributesAndroidInjector abstract fun cobranzasReportesPageFragment(): com.fenmelor.pic.gestionventas.cobranzas.tab.CobranzasReportesPageFragment
    @ContributesAndroidInjector abstract fun gestionVentasTotalVentasFragment(): com.fenmelor.pic.gestionventastotalventas.GestionVentasTotalVentasFragment
    @ContributesAndroidInjector abstract fun homeNewFragment(): com.fenmelor.pic.home.HomeNewFragment
    /**
     * Each login step is its own class and key. A new step fragment needs a line here, or its
     * injection fails when it attaches.
     */
    @ContributesAndroidInjector abstract fun loginFragmentAreYouSeller(): com.fenmelor.pic.login.LoginFragmentAreYouSeller
    @ContributesAndroidInjector abstract fun loginFragmentSellerCodeOrEmail(): com.fenmelor.pic.login.LoginFragmentSellerCodeOrEmail
    @ContributesAndroidInjector abstract fun loginFragmentSendAuthenticationCode(): com.fenmelor.pic.login.LoginFragmentSendAuthenticationCode
    @ContributesAndroidInjector abstract fun loginFragmentStep1(): com.fenmelor.pic.login.LoginFragmentStep1
    @ContributesAndroidInjector abstract fun loginFragmentStep2(): com.fenmelor.pic.login.LoginFragmentStep2
    @ContributesAndroidInjector abstract fun loginFragmentWithEmail(): com.fenmelor.pic.login.LoginFragmentWithEmail
    @ContributesAndroidInjector abstract fun addReturnOrderFragment(): com.fenmelor.pic.orders.AddReturnOrderFragment
    @ContributesAndroidInjector abstract fun articleListLoadOrdersFragment(): com.fenmelor.pic.orders.ArticleListLoadOrdersFragment
    @ContributesAndroidInjector abstract fun comboListLoadOrdersFragment(): com.fenmelor.pic.orders.ComboListLoadOrdersFragment
    @ContributesAndroidInjector abstract fun historicalOperationDateListFragment(): com.fenmelor.pic.orders.HistoricalOperationDateListFragment
    @ContributesAndroidInjector abstract fun historicalOperationOrderListFragment(): com.fenmelor.pic.orders.HistoricalOperationOrderListFragment
    @ContributesAndroidInjector abstract fun orderItemListFragment(): com.fenmelor.pic.orders.OrderItemListFragment
    @ContributesAndroidInjector abstract fun perfectStoreFragment(): com.fenmelor.pic.orders.PerfectStoreFragment
    @ContributesAndroidInjector abstract fun reasonNotBuyingListFragment(): com.fenmelor.pic.orders.ReasonNotBuyingListFragment
    @ContributesAndroidInjector abstract fun rewardsActiveFragment(): com.fenmelor.pic.rewards.RewardsActiveFragment
    @ContributesAndroidInjector abstract fun rewardsFinishFragment(): com.fenmelor.pic.rewards.RewardsFinishFragment
    @ContributesAndroidInjector abstract fun rewardsFragment(): com.fenmelor.pic.rewards.RewardsFragment
    @ContributesAndroidInjector abstract fun rewardsPointsFragment(): com.fenmelor.pic.rewards.point.RewardsPointsFragment
    @ContributesAndroidInjector abstract fun roleChangeFragment(): com.fenmelor.pic.roleChange.RoleChangeFragment
    @ContributesAndroidInjector abstract fun sendResumeFragment(): com.fenmelor.pic.send.SendResumeFragment
    @ContributesAndroidInjector abstract fun sendSyncFragment(): com.fenmelor.pic.send.SendSyncFragment
    @ContributesAndroidInjector abstract fun toolsMenuFragment(): com.fenmelor.pic.send.toolsmenu.ToolsMenuFragment
    @ContributesAndroidInjector abstract fun splashFragment(): com.fenmelor.pic.splash.SplashFragment
    @ContributesAndroidInjector abstract fun updateFragment(): com.fenmelor.pic.update.UpdateFragment
    /**
     * The three PDVCobertura fragments are registered one by one. Sharing a package gives them no
     * common entry.
     */
    @ContributesAndroidInjector abstract fun pDVCoberturaFragment(): com.fenmelor.pic.zenteRex.cobertura.PDVCoberturaFragment
    @ContributesAndroidInjector abstract fun pDVCoberturaBUFragment(): com.fenmelor.pic.zenteRex.cobertura.tabun.PDVCoberturaBUFragment
    @ContributesAndroidInjector abstract fun pDVCoberturaGroupPageFragment(): com.fenmelor.pic.zenteRex.cobertura.tabun.PDVCoberturaGroupPageFragment
    @ContributesAndroidInjector abstract fun cobranzasEmpresaListFragment(): com.fenmelor.pic.zenteRex.cobranzas.CobranzasEmpresaListFragment
    @ContributesAndroidInjector abstract fun cobranzasFacturasPDVFragment(): com.fenmelor.pic.zenteRex.cobranzas.CobranzasFacturasPDVFragment
    @ContributesAndroidInjector abstract fun profilePdvDetailFragment(): com.fenmelor.pic.zenteRex.detail.ProfilePdvDetailFragment
    @ContributesAndroidInjector abstract fun profilePdvNegociacionesSelectorFragment(): com.fenmelor.pic.zenteRex.negociaciones_selector.ProfilePdvNegociacionesSelectorFragment
    @ContributesAndroidInjector abstract fun pDVNordeToFragment(): com.fenmelor.pic.zenteRex.nordeto.PDVNordeToFragment
    @ContributesAndroidInjector abstract fun nordeToTabFragment(): com.fenmelor.pic.zenteRex.nordeto.tab.NordeToTabFragment
    @ContributesAndroidInjector abstract fun pDVNordeToInfoPageFragment(): com.fenmelor.pic.zenteRex.nordeto.tab.PDVNordeToInfoPageFragment
    @ContributesAndroidInjector abstract fun pDVVolumenGeneraTotalInfoPageFragment(): com.fenmelor.pic.zenteRex.nordeto.tab.PDVVolumenGeneraTotalInfoPageFragment
    @ContributesAndroidInjector abstract fun pDVNordeToVolumenPageFragment(): com.fenmelor.pic.zenteRex.nordeto.tabvolumen.PDVNordeToVolumenPageFragment
    @ContributesAndroidInjector abstract fun pDVNordeToVolumenRealPageFragment(): com.fenmelor.pic.zenteRex.nordeto.tabvolumen.PDVNordeToVolumenRealPageFragment
    @ContributesAndroidInjector abstract fun profilePdvFragment(): com.fenmelor.pic.zenteRex.profile.ProfilePdvFragment
    @ContributesAndroidInjector abstract fun solsaBexNegocioCervezaFragment(): com.fenmelor.pic.zenteRex.volumen_mix_general.SolsaBexNegocioCervezaFragment
    @ContributesAndroidInjector abstract fun mixGralDetailArticlesFragment(): com.fenmelor.pic.zenteRex.volumen_mix_general.detail.MixGralDetailArticlesFragment
    @ContributesAndroidInjector abstract fun profilePdvVolumenFragment(): com.fenmelor.pic.zenteRex.volumen_selector.ProfilePdvVolumenFragment
    @ContributesAndroidInjector abstract fun clientsMapFragment(): com.fenmelor.pic.clientlist.ClientsMapFragment
    /**
     * CobranzasReporteReciboPreview sits in this group by position only. The group comments do not
     * influence binding, which depends solely on the returned class.
     */
    @ContributesAndroidInjector abstract fun cobranzasReporteReciboPreview(): com.fenmelor.pic.gestionventas.cobranzas.CobranzasReporteReciboPreview
    @ContributesAndroidInjector abstract fun addOrderFragment(): com.fenmelor.pic.orders.AddOrderFragment
    @ContributesAndroidInjector abstract fun cobranzasPagoComprobanteFragment(): com.fenmelor.pic.zenteRex.cobranzas.CobranzasPagoComprobanteFragment
    @ContributesAndroidInjector abstract fun nordeToFragment(): nordeto.NordeToFragment
    /**
     * Two classes share the simple name NordeToFragment, in packages nordeto and pdv.nordeto. The
     * fully qualified return types keep their keys apart, and the differing method names keep
     * their generated subcomponents from clashing.
     */
    @ContributesAndroidInjector abstract fun nordetoNordeToFragment(): pdv.nordeto.NordeToFragment
    @ContributesAndroidInjector abstract fun pDVNordeToTabFragment(): pdv.nordeto.PDVNordeToTabFragment

    // Services
    @ContributesAndroidInjector abstract fun noveltiesAutoUpdateService(): com.fenmelor.pic.services.NoveltiesAutoUpdateService
    @ContributesAndroidInjector abstract fun pollService(): com.fenmelor.pic.services.PollService
    /**
     * The system creates this service like any other service. Its injection follows the same
     * exact-class lookup and needs this entry for the inject call to succeed.
     */
    @ContributesAndroidInjector abstract fun myFirebaseMessagingService(): com.fenmelor.pic.services.firebaseMessagingService.MyFirebaseMessagingService
}
