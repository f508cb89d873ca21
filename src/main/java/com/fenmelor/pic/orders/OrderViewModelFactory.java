/*
 * Dagger factory that builds an OrdersViewModel from nineteen dependencies, each supplied through
 * its own javax.inject Provider. The constructor, or the static create, stores the providers once
 * in public final fields. Each get() asks every provider for a value in declaration order and
 * passes the results to newInstance, which calls the OrdersViewModel constructor in the same
 * order. Whether a repository or use case is shared between view models or built afresh depends
 * only on each provider, not on this class.
 */
package com.fenmelor.pic.orders;

import app.calretix.CalreTixRepository;
import app.data.LazyDataCache;
import app.repository2.AppPreferencesRepository;
import app.repository2.ArticuloRepository;
import app.repository2.LoginRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;

import com.fenmelor.pic.data.discount.DiscountDataSource;
import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase;
import com.fenmelor.pic.domain.orders.AddOrderUseCase;
import com.fenmelor.pic.domain.orders.AddReturnOrderUseCase;
import com.fenmelor.pic.domain.orders.ArticleListLoadOrdersUseCase;
import com.fenmelor.pic.domain.orders.ComboListLoadOrdersUseCase;
import com.fenmelor.pic.domain.orders.HistoricalOperationDateListUseCase;
import com.fenmelor.pic.domain.orders.HistoricalOperationOrderListUseCase;
import com.fenmelor.pic.domain.orders.OrderItemListUseCase;
import com.fenmelor.pic.domain.orders.OrderPromotionUseCase;
import com.fenmelor.pic.domain.orders.PerfectStoreUseCase;
import com.fenmelor.pic.domain.orders.ReasonNotBuyingListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for OrdersViewModel; it caches no instance, so every get() returns a
 * new view model.
 */
public final class OrderViewModelFactory implements Factory<OrdersViewModel> {
    /**
     * Nineteen provider fields follow, one per OrdersViewModel constructor argument and in that
     * argument order; none is read until get() runs.
     */
    public final Provider<LazyDataCache> lazyDataCacheProvider;

    public final Provider<PedidoRepository> pedidoRepositoryProvider;

    public final Provider<ArticleListLoadOrdersUseCase> articleListUseCaseProvider;

    public final Provider<ComboListLoadOrdersUseCase> comboListUseCaseProvider;

    /**
     * The date-list and order-list history use cases come from separate providers, each resolved
     * on its own at every get().
     */
    public final Provider<HistoricalOperationDateListUseCase> operationDateListUseCaseProvider;

    public final Provider<HistoricalOperationOrderListUseCase> operationOrderListUseCaseProvider;

    public final Provider<ReasonNotBuyingListUseCase> reasonNotBuyingUseCaseProvider;

    public final Provider<OrderItemListUseCase> orderItemListUseCaseProvider;

    public final Provider<AddOrderUseCase> addOrderUseCaseProvider;

    public final Provider<AddReturnOrderUseCase> addReturnOrderUseCaseProvider;

    public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

    public final Provider<SettingRepository> settingRepositoryProvider;

    public final Provider<PerfectStoreUseCase> perfectStoreUseCaseProvider;

    /**
     * The field name differs from the newInstance parameter name noveltiesAutoUpdateUseCase, but
     * both hold the same NoveltiesAutoUpdateUseCase type.
     */
    public final Provider<NoveltiesAutoUpdateUseCase> noveltiesUseCaseProvider;

    public final Provider<LoginRepository> loginRepositoryProvider;

    /**
     * Providers are stored as given, with no null checks, so a null provider only shows up as a
     * NullPointerException when get() calls it.
     */
    public final Provider<CalreTixRepository> calreTixRepositoryProvider;

    /**
     * Supplies a data source rather than a use case or repository; the factory handles it the same
     * way as the rest.
     */
    public final Provider<DiscountDataSource> discountDataSourceProvider;

    public final Provider<OrderPromotionUseCase> orderPromotionUseCaseProvider;

    public final Provider<ArticuloRepository> articuloRepositoryProvider;

    /**
     * Takes the providers in the same order as the fields. Adding a dependency means adding it
     * here, in create, in get, in newInstance and in the OrdersViewModel call, at the same
     * position each time.
     */
    public OrderViewModelFactory(Provider<LazyDataCache> lazyDataCacheProvider,
                                 Provider<PedidoRepository> pedidoRepositoryProvider, Provider<ArticleListLoadOrdersUseCase> articleListUseCaseProvider, Provider<ComboListLoadOrdersUseCase> comboListUseCaseProvider, Provider<HistoricalOperationDateListUseCase> operationDateListUseCaseProvider, Provider<HistoricalOperationOrderListUseCase> operationOrderListUseCaseProvider, Provider<ReasonNotBuyingListUseCase> reasonNotBuyingUseCaseProvider, Provider<OrderItemListUseCase> orderItemListUseCaseProvider, Provider<AddOrderUseCase> addOrderUseCaseProvider, Provider<AddReturnOrderUseCase> addReturnOrderUseCaseProvider, Provider<AppPreferencesRepository> appPreferencesRepositoryProvider, Provider<SettingRepository> settingRepositoryProvider, Provider<PerfectStoreUseCase> perfectStoreUseCaseProvider, Provider<NoveltiesAutoUpdateUseCase> noveltiesUseCaseProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<CalreTixRepository> calreTixRepositoryProvider, Provider<DiscountDataSource> discountDataSourceProvider, Provider<OrderPromotionUseCase> orderPromotionUseCaseProvider, Provider<ArticuloRepository> articuloRepositoryProvider) {
        // Only assignments happen here; no provider is called during construction, so building the
        // factory creates no dependency.
        this.lazyDataCacheProvider = lazyDataCacheProvider;
        this.pedidoRepositoryProvider = pedidoRepositoryProvider;
        this.articleListUseCaseProvider = articleListUseCaseProvider;
        this.comboListUseCaseProvider = comboListUseCaseProvider;
        this.operationDateListUseCaseProvider = operationDateListUseCaseProvider;
        this.operationOrderListUseCaseProvider = operationOrderListUseCaseProvider;
        this.reasonNotBuyingUseCaseProvider = reasonNotBuyingUseCaseProvider;
        this.orderItemListUseCaseProvider = orderItemListUseCaseProvider;
        this.addOrderUseCaseProvider = addOrderUseCaseProvider;
        this.addReturnOrderUseCaseProvider = addReturnOrderUseCaseProvider;
        this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.perfectStoreUseCaseProvider = perfectStoreUseCaseProvider;
        this.noveltiesUseCaseProvider = noveltiesUseCaseProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.calreTixRepositoryProvider = calreTixRepositoryProvider;
        this.discountDataSourceProvider = discountDataSourceProvider;
        this.orderPromotionUseCaseProvider = orderPromotionUseCaseProvider;
        this.articuloRepositoryProvider = articuloRepositoryProvider;
    }

    /**
     * Returns a new OrdersViewModel on every call by resolving all nineteen providers; if any
     * provider throws, no view model is built and the exception reaches the caller.
     */
    @Override
    public OrdersViewModel get() {
        // Java evaluates arguments left to right, so lazyDataCacheProvider is asked first and
        // articuloRepositoryProvider last; the order matters only if one provider's result depends
        // on another having run.
        return newInstance(lazyDataCacheProvider.get(), pedidoRepositoryProvider.get(), articleListUseCaseProvider.get(), comboListUseCaseProvider.get(), operationDateListUseCaseProvider.get(), operationOrderListUseCaseProvider.get(), reasonNotBuyingUseCaseProvider.get(), orderItemListUseCaseProvider.get(), addOrderUseCaseProvider.get(), addReturnOrderUseCaseProvider.get(), appPreferencesRepositoryProvider.get(), settingRepositoryProvider.get(), perfectStoreUseCaseProvider.get(), noveltiesUseCaseProvider.get(), loginRepositoryProvider.get(), calreTixRepositoryProvider.get(), discountDataSourceProvider.get(), orderPromotionUseCaseProvider.get(), articuloRepositoryProvider.get());
    }

    /**
     * Static entry point that returns a new factory over the same providers, the same as calling
     * the constructor.
     */
    public static OrderViewModelFactory create(Provider<LazyDataCache> lazyDataCacheProvider,
                                               Provider<PedidoRepository> pedidoRepositoryProvider, Provider<ArticleListLoadOrdersUseCase> articleListUseCaseProvider, Provider<ComboListLoadOrdersUseCase> comboListUseCaseProvider, Provider<HistoricalOperationDateListUseCase> operationDateListUseCaseProvider, Provider<HistoricalOperationOrderListUseCase> operationOrderListUseCaseProvider, Provider<ReasonNotBuyingListUseCase> reasonNotBuyingUseCaseProvider, Provider<OrderItemListUseCase> orderItemListUseCaseProvider, Provider<AddOrderUseCase> addOrderUseCaseProvider, Provider<AddReturnOrderUseCase> addReturnOrderUseCaseProvider, Provider<AppPreferencesRepository> appPreferencesRepositoryProvider, Provider<SettingRepository> settingRepositoryProvider, Provider<PerfectStoreUseCase> perfectStoreUseCaseProvider, Provider<NoveltiesAutoUpdateUseCase> noveltiesUseCaseProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<CalreTixRepository> calreTixRepositoryProvider, Provider<DiscountDataSource> discountDataSourceProvider, Provider<OrderPromotionUseCase> orderPromotionUseCaseProvider, Provider<ArticuloRepository> articuloRepositoryProvider) {
        // Argument order matches the constructor's parameter list one for one.
        return new OrderViewModelFactory(lazyDataCacheProvider, pedidoRepositoryProvider, articleListUseCaseProvider, comboListUseCaseProvider, operationDateListUseCaseProvider, operationOrderListUseCaseProvider, reasonNotBuyingUseCaseProvider, orderItemListUseCaseProvider, addOrderUseCaseProvider, addReturnOrderUseCaseProvider, appPreferencesRepositoryProvider, settingRepositoryProvider, perfectStoreUseCaseProvider, noveltiesUseCaseProvider, loginRepositoryProvider, calreTixRepositoryProvider, discountDataSourceProvider, orderPromotionUseCaseProvider, articuloRepositoryProvider);
    }

    /**
     * Builds the view model directly from already-resolved dependencies without touching any
     * provider; get() delegates here.
     */
    public static OrdersViewModel newInstance(LazyDataCache lazyDataCache,
                                              PedidoRepository pedidoRepository, ArticleListLoadOrdersUseCase articleListUseCase, ComboListLoadOrdersUseCase comboListUseCase, HistoricalOperationDateListUseCase operationDateListUseCase, HistoricalOperationOrderListUseCase operationOrderListUseCase, ReasonNotBuyingListUseCase reasonNotBuyingUseCase, OrderItemListUseCase orderItemListUseCase, AddOrderUseCase addOrderUseCase, AddReturnOrderUseCase addReturnOrderUseCase, AppPreferencesRepository appPreferencesRepository, SettingRepository settingRepository, PerfectStoreUseCase perfectStoreUseCase, NoveltiesAutoUpdateUseCase noveltiesAutoUpdateUseCase, LoginRepository loginRepository, CalreTixRepository calreTixRepository, DiscountDataSource discountDataSource, OrderPromotionUseCase orderPromotionUseCase, ArticuloRepository articuloRepository) {
        // Passes the nineteen values straight through in parameter order, with no checks or
        // wrapping.
        return new OrdersViewModel(lazyDataCache, pedidoRepository, articleListUseCase, comboListUseCase, operationDateListUseCase, operationOrderListUseCase, reasonNotBuyingUseCase, orderItemListUseCase, addOrderUseCase, addReturnOrderUseCase, appPreferencesRepository, settingRepository, perfectStoreUseCase, noveltiesAutoUpdateUseCase, loginRepository, calreTixRepository, discountDataSource, orderPromotionUseCase, articuloRepository);
    }
}
