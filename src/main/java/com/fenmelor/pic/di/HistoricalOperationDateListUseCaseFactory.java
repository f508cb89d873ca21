package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.data.LazyDataCache;
import app.data.PedidoController;
import app.data.SyncService;
import app.repository2.AppPreferencesRepository;
import app.repository2.ArticuloRepository;
import app.repository2.PedidoRepository;
import com.fenmelor.pic.data.discount.DiscountDataSource;
import com.fenmelor.pic.domain.orders.HistoricalOperationDateListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import orderdiscount.OrderItemDiscountRepository;
import orders.tax.TaxRepository;

/**
 * Produces a HistoricalOperationDateListUseCase from nine dependencies. Go by the declared types
 * when rewiring: reasonSourceProvider holds a PedidoRepository, historyStoreProvider a
 * PedidoController, customerStoreProvider a SyncService and commissionSourceProvider a
 * TaxRepository.
 */
public final class HistoricalOperationDateListUseCaseFactory implements Factory<HistoricalOperationDateListUseCase> {
  public final AppModule module;

  public final Provider<PedidoRepository> reasonSourceProvider;

  public final Provider<LazyDataCache> localStoreProvider;

  public final Provider<PedidoController> historyStoreProvider;

  public final Provider<SyncService> customerStoreProvider;

  public final Provider<AppPreferencesRepository> customerSourceProvider;

  public final Provider<OrderItemDiscountRepository> discountSourceProvider;

  public final Provider<TaxRepository> commissionSourceProvider;

  public final Provider<ArticuloRepository> dashboardingRepositoryProvider;

  /**
   * discountSourceProvider and discountRepositoryProvider carry different types,
   * OrderItemDiscountRepository and DiscountDataSource, and fill separate parameter slots.
   */
  public final Provider<DiscountDataSource> discountRepositoryProvider;

  public HistoricalOperationDateListUseCaseFactory(AppModule module,
      Provider<PedidoRepository> reasonSourceProvider,
      Provider<LazyDataCache> localStoreProvider,
      Provider<PedidoController> historyStoreProvider,
      Provider<SyncService> customerStoreProvider,
      Provider<AppPreferencesRepository> customerSourceProvider,
      Provider<OrderItemDiscountRepository> discountSourceProvider,
      Provider<TaxRepository> commissionSourceProvider,
      Provider<ArticuloRepository> dashboardingRepositoryProvider,
      Provider<DiscountDataSource> discountRepositoryProvider) {
    this.module = module;
    this.reasonSourceProvider = reasonSourceProvider;
    this.localStoreProvider = localStoreProvider;
    this.historyStoreProvider = historyStoreProvider;
    this.customerStoreProvider = customerStoreProvider;
    this.customerSourceProvider = customerSourceProvider;
    this.discountSourceProvider = discountSourceProvider;
    this.commissionSourceProvider = commissionSourceProvider;
    this.dashboardingRepositoryProvider = dashboardingRepositoryProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
  }

  @Override
  public HistoricalOperationDateListUseCase get() {
    // Every call asks all nine providers again, left to right, in the exact order of the provide
    // method's parameters.
    return proxyProvideHistoricalOperationDateListUseCase(module, reasonSourceProvider.get(), localStoreProvider.get(), historyStoreProvider.get(), customerStoreProvider.get(), customerSourceProvider.get(), discountSourceProvider.get(), commissionSourceProvider.get(), dashboardingRepositoryProvider.get(), discountRepositoryProvider.get());
  }

  public static HistoricalOperationDateListUseCaseFactory create(AppModule module,
      Provider<PedidoRepository> reasonSourceProvider, Provider<LazyDataCache> localStoreProvider,
      Provider<PedidoController> historyStoreProvider,
      Provider<SyncService> customerStoreProvider,
      Provider<AppPreferencesRepository> customerSourceProvider,
      Provider<OrderItemDiscountRepository> discountSourceProvider,
      Provider<TaxRepository> commissionSourceProvider,
      Provider<ArticuloRepository> dashboardingRepositoryProvider,
      Provider<DiscountDataSource> discountRepositoryProvider) {
    // This only forwards to the constructor. Providers are stored without a null check, so a
    // missing one fails only when get runs.
    return new HistoricalOperationDateListUseCaseFactory(module, reasonSourceProvider, localStoreProvider, historyStoreProvider, customerStoreProvider, customerSourceProvider, discountSourceProvider, commissionSourceProvider, dashboardingRepositoryProvider, discountRepositoryProvider);
  }

  public static HistoricalOperationDateListUseCase proxyProvideHistoricalOperationDateListUseCase(
      AppModule instance, PedidoRepository reasonSource, LazyDataCache localStore,
      PedidoController historyStore, SyncService customerStore,
      AppPreferencesRepository customerSource, OrderItemDiscountRepository discountSource,
      TaxRepository commissionSource, ArticuloRepository dashboardingRepository,
      DiscountDataSource discountRepository) {
    // A null use case from the provide method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoricalOperationDateListUseCase(reasonSource, localStore, historyStore, customerStore, customerSource, discountSource, commissionSource, dashboardingRepository, discountRepository));
  }
}
