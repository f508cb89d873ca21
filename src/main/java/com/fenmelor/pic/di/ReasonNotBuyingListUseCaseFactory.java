package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.data.LazyDataCache;
import app.data.PedidoController;
import app.repository2.PedidoRepository;
import com.fenmelor.pic.domain.orders.ReasonNotBuyingListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a ReasonNotBuyingListUseCase from the LazyDataCache, a PedidoController and a
 * PedidoRepository; the PedidoRepository is held as reasonSourceProvider.
 */
public final class ReasonNotBuyingListUseCaseFactory implements Factory<ReasonNotBuyingListUseCase> {
  public final AppModule module;

  public final Provider<LazyDataCache> localStoreProvider;

  public final Provider<PedidoController> historyStoreProvider;

  public final Provider<PedidoRepository> reasonSourceProvider;

  public ReasonNotBuyingListUseCaseFactory(AppModule module,
      Provider<LazyDataCache> localStoreProvider,
      Provider<PedidoController> historyStoreProvider,
      Provider<PedidoRepository> reasonSourceProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
    this.historyStoreProvider = historyStoreProvider;
    this.reasonSourceProvider = reasonSourceProvider;
  }

  @Override
  public ReasonNotBuyingListUseCase get() {
    // The order here (cache, controller, then repository) differs from
    // HistoricalOperationDateListUseCaseFactory and matches provideReasonNotBuyingListUseCase. All
    // three providers are queried on each call.
    return proxyProvideReasonNotBuyingListUseCase(module, localStoreProvider.get(), historyStoreProvider.get(), reasonSourceProvider.get());
  }

  public static ReasonNotBuyingListUseCaseFactory create(AppModule module,
      Provider<LazyDataCache> localStoreProvider, Provider<PedidoController> historyStoreProvider,
      Provider<PedidoRepository> reasonSourceProvider) {
    return new ReasonNotBuyingListUseCaseFactory(module, localStoreProvider, historyStoreProvider, reasonSourceProvider);
  }

  public static ReasonNotBuyingListUseCase proxyProvideReasonNotBuyingListUseCase(
      AppModule instance, LazyDataCache localStore, PedidoController historyStore,
      PedidoRepository reasonSource) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReasonNotBuyingListUseCase(localStore, historyStore, reasonSource));
  }
}
