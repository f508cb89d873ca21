/*
 * Dagger factory whose get() resolves two providers and passes both values, along with the held
 * AppModule, to a module method that builds the use case, rejecting a null result.
 */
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
  /**
   * The module instance whose provide method does the actual construction; this factory only
   * gathers its arguments.
   */
  public final AppModule module;

  public final Provider<ReciboDao> reciboDaoProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public CobranzasAnularCobranzasPDVUseCaseFactory(AppModule module,
      Provider<ReciboDao> reciboDaoProvider,
      Provider<LazyDataCache> lazyDataCacheProvider) {
    this.module = module;
    this.reciboDaoProvider = reciboDaoProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
  }

  @Override
  public CobranzasAnularCobranzasPDVUseCase get() {
    // Java evaluates the arguments left to right, so the ReciboDao provider is resolved before the
    // LazyDataCache provider on every call.
    return proxyProvideCobranzasAnularCobranzasPDVUseCase(module, reciboDaoProvider.get(), lazyDataCacheProvider.get());
  }

  public static CobranzasAnularCobranzasPDVUseCaseFactory create(AppModule module,
      Provider<ReciboDao> reciboDaoProvider,
      Provider<LazyDataCache> lazyDataCacheProvider) {
    return new CobranzasAnularCobranzasPDVUseCaseFactory(module, reciboDaoProvider, lazyDataCacheProvider);
  }

  public static CobranzasAnularCobranzasPDVUseCase proxyProvideCobranzasAnularCobranzasPDVUseCase(
      AppModule instance, ReciboDao reciboDao, LazyDataCache lazyDataCache) {
    // Any null from the module method is rejected here with a NullPointerException, so get() only
    // ever returns a non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideCobranzasAnularCobranzasPDVUseCase(reciboDao, lazyDataCache));
  }
}
