package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.orders.ArticleListLoadOrdersUseCase;

import app.data.LazyDataCache;
import app.repository2.ArticuloRepository;
import app.repository2.PedidoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ArticleListLoadOrdersUseCase from an article repository, a LazyDataCache and a
 * PedidoRepository.
 */
public final class ArticleListLoadOrdersUseCase_Factory implements Factory<ArticleListLoadOrdersUseCase> {
  public final AppModule module;

  public final Provider<ArticuloRepository> serviceProvider;

  public final Provider<LazyDataCache> repositoryProvider;

  /**
   * Despite its name, this provider yields the PedidoRepository passed as the third module
   * argument.
   */
  public final Provider<PedidoRepository> sessionProvider;

  public ArticleListLoadOrdersUseCase_Factory(AppModule module,
      Provider<ArticuloRepository> serviceProvider,
      Provider<LazyDataCache> repositoryProvider,
      Provider<PedidoRepository> sessionProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ArticleListLoadOrdersUseCase get() {
    // All three providers are resolved left to right on every call. No instance is cached here.
    return provideInstance(module, serviceProvider.get(), repositoryProvider.get(), sessionProvider.get());
  }

  public static ArticleListLoadOrdersUseCase_Factory create(AppModule module,
      Provider<ArticuloRepository> serviceProvider,
      Provider<LazyDataCache> repositoryProvider,
      Provider<PedidoRepository> sessionProvider) {
    return new ArticleListLoadOrdersUseCase_Factory(module, serviceProvider, repositoryProvider, sessionProvider);
  }

  public static ArticleListLoadOrdersUseCase provideInstance(AppModule module,
      ArticuloRepository clientService, LazyDataCache lazyDataCache,
      PedidoRepository pedidosRepository) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideArticleListLoadOrdersUseCase(clientService, lazyDataCache, pedidosRepository));
  }
}
