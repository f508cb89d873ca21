/*
 * Declares which view models a screen can obtain through the injected ViewModelProvider.Factory.
 * Each @Binds @IntoMap entry adds one pair to a map, keyed by the class named in its ViewModelKey,
 * with that bound class as the value. bindViewModelFactory exposes DaggerViewModelFactory, which
 * reads that map, as the module's ViewModelProvider.Factory binding. Adding a view model takes one
 * entry here plus an @Inject constructor on the class.
 */
package com.fenmelor.pic.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import kotlin.reflect.KClass

/** Map key of the view-model map DaggerViewModelFactory reads. */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/**
 * Screens take `@Inject lateinit var viewModelFactory: ViewModelProvider.Factory`: that is
 * DaggerViewModelFactory over every view model below (each built from its @Inject constructor).
 */
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory

    @Binds @IntoMap @ViewModelKey(app.bees.BeesViewModel::class)
    abstract fun beesViewModel(vm: app.bees.BeesViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(app.cobertura.detail.CoberturaDetailViewModel::class)
    abstract fun coberturaDetailViewModel(vm: app.cobertura.detail.CoberturaDetailViewModel): ViewModel

    /**
     * app.di.RewardsViewModel and app.rewards.RewardsViewModel, further down, are different
     * classes. Their keys differ, so both entries stand side by side.
     */
    @Binds @IntoMap @ViewModelKey(app.di.RewardsViewModel::class)
    abstract fun rewardsViewModel(vm: app.di.RewardsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(app.focos.FocoViewModel::class)
    abstract fun focoViewModel(vm: app.focos.FocoViewModel): ViewModel

    /**
     * Bound like every other entry. The ViewModel return type means this class must extend
     * ViewModel for the module to compile.
     */
    @Binds @IntoMap @ViewModelKey(app.report.ReportDataSource::class)
    abstract fun reportDataSource(vm: app.report.ReportDataSource): ViewModel

    @Binds @IntoMap @ViewModelKey(app.rewards.RewardsViewModel::class)
    abstract fun rewardsRewardsViewModel(vm: app.rewards.RewardsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(app.solsabex.SolsaBexViewModel::class)
    abstract fun solsaBexViewModel(vm: app.solsabex.SolsaBexViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(app.zenterex.ZenteRexViewModel::class)
    abstract fun zenteRexViewModel(vm: app.zenterex.ZenteRexViewModel): ViewModel

    /**
     * The same rule holds here and for screen.ScreenFragment below. The binding compiles only
     * because the class is a ViewModel, whatever its name suggests.
     */
    @Binds @IntoMap @ViewModelKey(app.zenterex.base.ZenteRexBaseFragment::class)
    abstract fun zenteRexBaseFragment(vm: app.zenterex.base.ZenteRexBaseFragment): ViewModel

    @Binds @IntoMap @ViewModelKey(avance.AvanceGeneralViewModel::class)
    abstract fun avanceGeneralViewModel(vm: avance.AvanceGeneralViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.encuestas.ratemyapp.RateMyAppViewModel::class)
    abstract fun rateMyAppViewModel(vm: com.fenmelor.encuestas.ratemyapp.RateMyAppViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.articlelist.ArticleListViewModel::class)
    abstract fun articleListViewModel(vm: com.fenmelor.pic.articlelist.ArticleListViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.bees.detail.ObviRelDetailViewModel::class)
    abstract fun obviRelDetailViewModel(vm: com.fenmelor.pic.bees.detail.ObviRelDetailViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.bees.pedidos.BeesPedidosViewModel::class)
    abstract fun beesPedidosViewModel(vm: com.fenmelor.pic.bees.pedidos.BeesPedidosViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.clientlist.ClientsListViewModel::class)
    abstract fun clientsListViewModel(vm: com.fenmelor.pic.clientlist.ClientsListViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.cmqaxum2.garnetor.GarneTorViewModel::class)
    abstract fun garneTorViewModel(vm: com.fenmelor.pic.cmqaxum2.garnetor.GarneTorViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.detailsSendResumeByClient.DetailsSendResumeViewModel::class)
    abstract fun detailsSendResumeViewModel(vm: com.fenmelor.pic.detailsSendResumeByClient.DetailsSendResumeViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.gestionventas.GestionVentasViewModel::class)
    abstract fun gestionVentasViewModel(vm: com.fenmelor.pic.gestionventas.GestionVentasViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.gestionventas.cobranzas.CobranzasReportesViewModel::class)
    abstract fun cobranzasReportesViewModel(vm: com.fenmelor.pic.gestionventas.cobranzas.CobranzasReportesViewModel): ViewModel

    /**
     * Unless the class itself carries a scope, Dagger creates a new instance each time this
     * binding is requested. Keeping one instance per screen is then left to ViewModelProvider's
     * store.
     */
    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.home.HomeViewModel::class)
    abstract fun homeViewModel(vm: com.fenmelor.pic.home.HomeViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.login.LoginViewModel::class)
    abstract fun loginViewModel(vm: com.fenmelor.pic.login.LoginViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.main.MainViewModel::class)
    abstract fun mainViewModel(vm: com.fenmelor.pic.main.MainViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.orders.OrdersViewModel::class)
    abstract fun ordersViewModel(vm: com.fenmelor.pic.orders.OrdersViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.roleChange.RoleChangeViewModel::class)
    abstract fun roleChangeViewModel(vm: com.fenmelor.pic.roleChange.RoleChangeViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.send.SendViewModel::class)
    abstract fun sendViewModel(vm: com.fenmelor.pic.send.SendViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.send.toolsmenu.ToolsMenuViewModel::class)
    abstract fun toolsMenuViewModel(vm: com.fenmelor.pic.send.toolsmenu.ToolsMenuViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.update.UpdateViewModel::class)
    abstract fun updateViewModel(vm: com.fenmelor.pic.update.UpdateViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.zenteRex.cobertura.tabun.PDVCoberturaBUViewModel::class)
    abstract fun pDVCoberturaBUViewModel(vm: com.fenmelor.pic.zenteRex.cobertura.tabun.PDVCoberturaBUViewModel): ViewModel

    /**
     * Each entry stands alone. Nothing ties a view model to the fragments that use it except the
     * class those fragments ask the factory for.
     */
    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.zenteRex.cobranzas.CobranzasViewModel::class)
    abstract fun cobranzasViewModel(vm: com.fenmelor.pic.zenteRex.cobranzas.CobranzasViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(coverage.viewmodel.AvanceCoberturasViewModel::class)
    abstract fun avanceCoberturasViewModel(vm: coverage.viewmodel.AvanceCoberturasViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(screen.ScreenFragment::class)
    abstract fun screenFragment(vm: screen.ScreenFragment): ViewModel

    @Binds @IntoMap @ViewModelKey(viewmodel.LorreBexViewModel::class)
    abstract fun lorreBexViewModel(vm: viewmodel.LorreBexViewModel): ViewModel

    /**
     * Position in the module has no effect on the map, so entries added at the end behave like the
     * rest.
     */
    @Binds @IntoMap @ViewModelKey(app.splash.SplashViewModel::class)
    abstract fun splashViewModel(vm: app.splash.SplashViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(app.zenterex.viewmodel.ZenteRexCoberturaViewModel::class)
    abstract fun zenteRexCoberturaViewModel(vm: app.zenterex.viewmodel.ZenteRexCoberturaViewModel): ViewModel

    /**
     * Every dependency of this view model's constructor must be resolvable in the component that
     * includes this module. Otherwise the build fails there, not at runtime.
     */
    @Binds @IntoMap @ViewModelKey(com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel::class)
    abstract fun pDVNordeToViewModel(vm: com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel): ViewModel
}
