/*
 * Supplies a CoberturasPDVAvanceMonthlyUseCase by pulling three repositories from their providers
 * and passing them, with the stored AppModule, to provideCoberturasPDVAvanceMonthlyUseCase. Unlike
 * the daily factory, no GroupProductCoberturaRepository2 takes part. Nothing is cached, so every
 * get() asks each provider and the module again.
 */
package com.fenmelor.pic.di;

import app.repository.GroupProductIPClienteRepository2;
import app.repository.GroupProductRepository2;
import app.repository2.ClienteRepository;

import com.fenmelor.pic.domain.CoberturasPDVAvanceMonthlyUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoberturasAvanceMonthlyFactory implements Factory<CoberturasPDVAvanceMonthlyUseCase> {
  public final AppModule component;

  /**
   * Passed first to the module; the daily factory puts the same GroupProductRepository2 type in
   * the same slot.
   */
  public final Provider<GroupProductRepository2> repositoryProvider;

  public final Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider;

  /**
   * It is passed third to the module, and that position is what counts.
   */
  public final Provider<ClienteRepository> clienteRepositoryProvider;

  public CoberturasAvanceMonthlyFactory(AppModule component,
      Provider<GroupProductRepository2> repositoryProvider,
      Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
    this.groupProductIPClienteRepositoryProvider = groupProductIPClienteRepositoryProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
  }

  /**
   * Arguments go component first, then the three providers as declared; a provider that throws
   * stops the chain before the module runs.
   */
  @Override
  public CoberturasPDVAvanceMonthlyUseCase get() {
    return proxyProvideCoberturasMonthly(component, repositoryProvider.get(), groupProductIPClienteRepositoryProvider.get(), clienteRepositoryProvider.get());
  }

  /**
   * Builds the factory with the same argument order as the constructor.
   */
  public static CoberturasAvanceMonthlyFactory create(AppModule component,
      Provider<GroupProductRepository2> repositoryProvider,
      Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider) {
    return new CoberturasAvanceMonthlyFactory(component, repositoryProvider, groupProductIPClienteRepositoryProvider, clienteRepositoryProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here instead of reaching the caller.
   */
  public static CoberturasPDVAvanceMonthlyUseCase proxyProvideCoberturasMonthly(AppModule instance,
      GroupProductRepository2 repository, GroupProductIPClienteRepository2 groupProductIPClienteRepository,
      ClienteRepository clienteRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoberturasPDVAvanceMonthlyUseCase(repository, groupProductIPClienteRepository, clienteRepository));
  }
}
