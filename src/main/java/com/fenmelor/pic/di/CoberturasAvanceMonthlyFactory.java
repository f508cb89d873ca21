package com.fenmelor.pic.di;

import app.repository.GroupProductIPClienteRepository2;
import app.repository.GroupProductRepository2;
import app.repository2.ClienteRepository;

import com.fenmelor.pic.domain.CoberturasPDVAvanceMonthlyUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds CoberturasPDVAvanceMonthlyUseCase from three inputs. Unlike the daily factory, it takes
 * no GroupProductCoberturaRepository2.
 */
public final class CoberturasAvanceMonthlyFactory implements Factory<CoberturasPDVAvanceMonthlyUseCase> {
  public final AppModule component;

  public final Provider<GroupProductRepository2> repositoryProvider;

  public final Provider<GroupProductIPClienteRepository2> dataProvider;

  /**
   * Named sessionProvider but holds a ClienteRepository. It is passed third to the module, and
   * that position is what counts.
   */
  public final Provider<ClienteRepository> sessionProvider;

  public CoberturasAvanceMonthlyFactory(AppModule component,
      Provider<GroupProductRepository2> repositoryProvider,
      Provider<GroupProductIPClienteRepository2> dataProvider,
      Provider<ClienteRepository> sessionProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CoberturasPDVAvanceMonthlyUseCase get() {
    // Providers resolve left to right and the module runs again on each call. Nothing is cached.
    return proxyProvideCoberturasMonthly(component, repositoryProvider.get(), dataProvider.get(), sessionProvider.get());
  }

  public static CoberturasAvanceMonthlyFactory create(AppModule component,
      Provider<GroupProductRepository2> repositoryProvider,
      Provider<GroupProductIPClienteRepository2> dataProvider,
      Provider<ClienteRepository> sessionProvider) {
    return new CoberturasAvanceMonthlyFactory(component, repositoryProvider, dataProvider, sessionProvider);
  }

  public static CoberturasPDVAvanceMonthlyUseCase proxyProvideCoberturasMonthly(AppModule instance,
      GroupProductRepository2 repository, GroupProductIPClienteRepository2 data,
      ClienteRepository session) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoberturasPDVAvanceMonthlyUseCase(repository, data, session));
  }
}
