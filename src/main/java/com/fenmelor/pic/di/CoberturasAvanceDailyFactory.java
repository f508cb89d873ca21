package com.fenmelor.pic.di;

import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductIPClienteRepository2;
import app.repository.GroupProductRepository2;
import app.repository2.ClienteRepository;

import com.fenmelor.pic.domain.CoberturasPDVAvanceDailyUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds CoberturasPDVAvanceDailyUseCase. Compared with CoberturasAvanceMonthlyFactory, it takes
 * one more input, a GroupProductCoberturaRepository2, which is passed last.
 */
public final class CoberturasAvanceDailyFactory implements Factory<CoberturasPDVAvanceDailyUseCase> {
  public final AppModule component;

  /**
   * Field names do not follow the types; sessionProvider, for example, holds a ClienteRepository.
   * Position in the module call is what binds each value.
   */
  public final Provider<GroupProductRepository2> repositoryProvider;

  public final Provider<GroupProductIPClienteRepository2> dataProvider;

  public final Provider<ClienteRepository> sessionProvider;

  public final Provider<GroupProductCoberturaRepository2> focusProvider;

  public CoberturasAvanceDailyFactory(AppModule component,
      Provider<GroupProductRepository2> repositoryProvider,
      Provider<GroupProductIPClienteRepository2> dataProvider,
      Provider<ClienteRepository> sessionProvider,
      Provider<GroupProductCoberturaRepository2> focusProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.focusProvider = focusProvider;
  }

  @Override
  public CoberturasPDVAvanceDailyUseCase get() {
    // Providers resolve left to right. If one throws, the later ones are skipped and the module is
    // never reached.
    return proxyProvideCoberturasDaily(component, repositoryProvider.get(), dataProvider.get(), sessionProvider.get(), focusProvider.get());
  }

  public static CoberturasAvanceDailyFactory create(AppModule component,
      Provider<GroupProductRepository2> repositoryProvider,
      Provider<GroupProductIPClienteRepository2> dataProvider,
      Provider<ClienteRepository> sessionProvider,
      Provider<GroupProductCoberturaRepository2> focusProvider) {
    return new CoberturasAvanceDailyFactory(component, repositoryProvider, dataProvider, sessionProvider, focusProvider);
  }

  /**
   * A null module throws NullPointerException here. The result passes through Preconditions.e
   * before it is returned.
   */
  public static CoberturasPDVAvanceDailyUseCase proxyProvideCoberturasDaily(AppModule instance,
      GroupProductRepository2 repository, GroupProductIPClienteRepository2 data,
      ClienteRepository session, GroupProductCoberturaRepository2 focus) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoberturasPDVAvanceDailyUseCase(repository, data, session, focus));
  }
}
