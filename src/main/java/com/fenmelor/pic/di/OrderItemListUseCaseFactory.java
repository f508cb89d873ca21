/*
 * Assembles an OrderItemListUseCase from sixteen injected dependencies, all handed in one call to
 * the AppModule's provideOrderItemListUseCase. The factory stores only providers; on each get() it
 * resolves all sixteen, left to right in field order, and passes the values straight through. The
 * static provide allows the same construction from objects that are already resolved, and both
 * routes reject a null result with NullPointerException. No instance is cached here, so repeated
 * get() calls ask the module again each time.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.discount.DiscountDataSource;
import com.fenmelor.pic.data.perception.PerceptionArticleRepository;
import com.fenmelor.pic.data.perception.PerceptionRepositoryContract;
import com.fenmelor.pic.domain.orders.OrderItemListUseCase;
import com.fenmelor.pic.orders.commercialActions.CommercialActionsEvaluator;
import comboitem.ComboItemPedidoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.SyncService;
import orderdiscount.OrderItemDiscountRepository;
import app.repository2.AppPreferencesRepository;
import app.repository2.ArticuloRepository;
import app.repository2.QuariNiaLocalRepository;
import app.repository2.PedidoItemRepository;
import app.strings.ResourceManager;
import orders.tax.TaxRepository;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it is also a javax.inject.Provider of OrderItemListUseCase that
 * component code can hold and call repeatedly.
 */
public final class OrderItemListUseCaseFactory implements Factory<OrderItemListUseCase> {
    /**
     * Module that receives the provideOrderItemListUseCase call; the same module serves every
     * get() of this factory.
     */
    public final AppModule component;
    public final Provider<PedidoItemRepository> pedidoItemRepository;
    /**
     * Fully qualified because app.dao also has a PedidoRepository; this one is the app.repository2
     * type.
     */
    public final Provider<app.repository2.PedidoRepository> pedidoRepository;
    public final Provider<LazyDataCache> lazyDataCache;
    public final Provider<PedidoController> pedidoController;
    public final Provider<ArticuloRepository> articuloRepository;
    public final Provider<SyncService> syncService;
    public final Provider<AppPreferencesRepository> appPreferencesRepository;
    public final Provider<ResourceManager> resourceManager;
    public final Provider<QuariNiaLocalRepository> quariNiaLocalRepository;
    /**
     * Named evaluatorProvider, unlike its siblings, but like the rest it holds a Provider of
     * CommercialActionsEvaluator; provide takes the resolved value as evaluator.
     */
    public final Provider<CommercialActionsEvaluator> evaluatorProvider;
    public final Provider<OrderItemDiscountRepository> orderItemDiscountRepository;
    public final Provider<TaxRepository> taxRepository;
    public final Provider<ComboItemPedidoRepository> comboItemPedidoRepository;
    /**
     * The two perception providers are passed separately, the contract type first and the article
     * repository second, matching provideOrderItemListUseCase's parameter order.
     */
    public final Provider<PerceptionRepositoryContract> perceptionRepository;
    public final Provider<PerceptionArticleRepository> perceptionArticleRepository;
    public final Provider<DiscountDataSource> discountDataSource;

    /**
     * Stores the providers without calling them, so no dependency is requested until get() runs;
     * create passes its arguments straight here.
     */
    public OrderItemListUseCaseFactory(AppModule component, Provider<PedidoItemRepository> pedidoItemRepository, Provider<app.repository2.PedidoRepository> pedidoRepository, Provider<LazyDataCache> lazyDataCache, Provider<PedidoController> pedidoController, Provider<ArticuloRepository> articuloRepository, Provider<SyncService> syncService, Provider<AppPreferencesRepository> appPreferencesRepository, Provider<ResourceManager> resourceManager, Provider<QuariNiaLocalRepository> quariNiaLocalRepository, Provider<CommercialActionsEvaluator> evaluatorProvider, Provider<OrderItemDiscountRepository> orderItemDiscountRepository, Provider<TaxRepository> taxRepository, Provider<ComboItemPedidoRepository> comboItemPedidoRepository, Provider<PerceptionRepositoryContract> perceptionRepository, Provider<PerceptionArticleRepository> perceptionArticleRepository, Provider<DiscountDataSource> discountDataSource) {
        this.component = component;
        this.pedidoItemRepository = pedidoItemRepository;
        this.pedidoRepository = pedidoRepository;
        this.lazyDataCache = lazyDataCache;
        this.pedidoController = pedidoController;
        this.articuloRepository = articuloRepository;
        this.syncService = syncService;
        this.appPreferencesRepository = appPreferencesRepository;
        this.resourceManager = resourceManager;
        this.quariNiaLocalRepository = quariNiaLocalRepository;
        this.evaluatorProvider = evaluatorProvider;
        this.orderItemDiscountRepository = orderItemDiscountRepository;
        this.taxRepository = taxRepository;
        this.comboItemPedidoRepository = comboItemPedidoRepository;
        this.perceptionRepository = perceptionRepository;
        this.perceptionArticleRepository = perceptionArticleRepository;
        this.discountDataSource = discountDataSource;
    }

    /**
     * Static entry point used instead of the constructor; it adds no checks, so a null provider
     * only shows up when get() dereferences it.
     */
    public static OrderItemListUseCaseFactory create(AppModule component, Provider<PedidoItemRepository> pedidoItemRepository, Provider<app.repository2.PedidoRepository> pedidoRepository, Provider<LazyDataCache> lazyDataCache, Provider<PedidoController> pedidoController, Provider<ArticuloRepository> articuloRepository, Provider<SyncService> syncService, Provider<AppPreferencesRepository> appPreferencesRepository, Provider<ResourceManager> resourceManager, Provider<QuariNiaLocalRepository> quariNiaLocalRepository, Provider<CommercialActionsEvaluator> evaluatorProvider, Provider<OrderItemDiscountRepository> orderItemDiscountRepository, Provider<TaxRepository> taxRepository, Provider<ComboItemPedidoRepository> comboItemPedidoRepository, Provider<PerceptionRepositoryContract> perceptionRepository, Provider<PerceptionArticleRepository> perceptionArticleRepository, Provider<DiscountDataSource> discountDataSource) {
        return new OrderItemListUseCaseFactory(component, pedidoItemRepository, pedidoRepository, lazyDataCache, pedidoController, articuloRepository, syncService, appPreferencesRepository, resourceManager, quariNiaLocalRepository, evaluatorProvider, orderItemDiscountRepository, taxRepository, comboItemPedidoRepository, perceptionRepository, perceptionArticleRepository, discountDataSource);
    }

    /**
     * Usable without a factory instance, by wiring code that already holds the sixteen resolved
     * objects; the module instance must be non-null or the call throws NullPointerException.
     */
    public static OrderItemListUseCase provide(AppModule instance, PedidoItemRepository pedidoItemRepository, app.repository2.PedidoRepository pedidoRepository, LazyDataCache lazyDataCache, PedidoController pedidoController, ArticuloRepository articuloRepository, SyncService syncService, AppPreferencesRepository appPreferencesRepository, ResourceManager resourceManager, QuariNiaLocalRepository quariNiaLocalRepository, CommercialActionsEvaluator evaluator, OrderItemDiscountRepository orderItemDiscountRepository, TaxRepository taxRepository, ComboItemPedidoRepository comboItemPedidoRepository, PerceptionRepositoryContract perceptionRepository, PerceptionArticleRepository perceptionArticleRepository, DiscountDataSource discountDataSource) {
        // The sixteen values are forwarded in parameter order; only the module's result is checked
        // for null, so a null dependency reaches provideOrderItemListUseCase unchecked.
        return Preconditions.checkNotNullFromProvides(instance.provideOrderItemListUseCase(pedidoItemRepository, pedidoRepository, lazyDataCache, pedidoController, articuloRepository, syncService, appPreferencesRepository, resourceManager, quariNiaLocalRepository, evaluator, orderItemDiscountRepository, taxRepository, comboItemPedidoRepository, perceptionRepository, perceptionArticleRepository, discountDataSource));
    }

    @Override // javax.inject.Provider
    public OrderItemListUseCase get() {
        // Each provider is called once per get(), left to right, so a get() that throws midway
        // leaves the earlier dependencies already resolved but unused.
        return provide(this.component, this.pedidoItemRepository.get(), this.pedidoRepository.get(), this.lazyDataCache.get(), this.pedidoController.get(), this.articuloRepository.get(), this.syncService.get(), this.appPreferencesRepository.get(), this.resourceManager.get(), this.quariNiaLocalRepository.get(), this.evaluatorProvider.get(), this.orderItemDiscountRepository.get(), this.taxRepository.get(), this.comboItemPedidoRepository.get(), this.perceptionRepository.get(), this.perceptionArticleRepository.get(), this.discountDataSource.get());
    }
}
