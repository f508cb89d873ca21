package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.bancos.ReciboDao;
import app.data.LazyDataCache;
import com.fenmelor.pic.domain.CobranzasAnularCobranzasPDVUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a CobranzasAnularCobranzasPDVUseCase from a ReciboDao and the LazyDataCache, through
 * the AppModule provide method of the same name.
 */
public final class CobranzasAnularCobranzasPDVUseCaseFactory implements Factory<CobranzasAnularCobranzasPDVUseCase> {
  public final AppModule module;

  public final Provider<ReciboDao> cobranzasSourceProvider;

  public final Provider<LazyDataCache> localStoreProvider;

  public CobranzasAnularCobranzasPDVUseCaseFactory(AppModule module,
      Provider<ReciboDao> cobranzasSourceProvider,
      Provider<LazyDataCache> localStoreProvider) {
    this.module = module;
    this.cobranzasSourceProvider = cobranzasSourceProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public CobranzasAnularCobranzasPDVUseCase get() {
    // Both providers are asked on each call, ReciboDao first, matching the provide method's
    // parameter order.
    return proxyProvideCobranzasAnularCobranzasPDVUseCase(module, cobranzasSourceProvider.get(), localStoreProvider.get());
  }

  public static CobranzasAnularCobranzasPDVUseCaseFactory create(AppModule module,
      Provider<ReciboDao> cobranzasSourceProvider,
      Provider<LazyDataCache> localStoreProvider) {
    return new CobranzasAnularCobranzasPDVUseCaseFactory(module, cobranzasSourceProvider, localStoreProvider);
  }

  public static CobranzasAnularCobranzasPDVUseCase proxyProvideCobranzasAnularCobranzasPDVUseCase(
      AppModule instance, ReciboDao cobranzasSource, LazyDataCache localStore) {
    // Throws NullPointerException if the provide method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCobranzasAnularCobranzasPDVUseCase(cobranzasSource, localStore));
  }
}
