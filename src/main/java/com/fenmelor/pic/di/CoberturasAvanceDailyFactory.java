/*
 * Supplies a CoberturasPDVAvanceDailyUseCase by asking four repository providers for their values
 * and handing them, with the stored AppModule, to provideCoberturasPDVAvanceDailyUseCase. The
 * constructor and create only store the module and the providers, so no repository is fetched
 * until get() runs. Nothing here caches a result, so each get() asks every provider again and
 * calls the module again.
 */
package com.fenmelor.pic.di;

import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductIPClienteRepository2;
import app.repository.GroupProductRepository2;
import app.repository2.ClienteRepository;

import com.fenmelor.pic.domain.CoberturasPDVAvanceDailyUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoberturasAvanceDailyFactory implements Factory<CoberturasPDVAvanceDailyUseCase> {
  /**
   * AppModule instance that the static proxy calls the provides method on; it is fixed once the
   * factory is built.
   */
  public final AppModule component;

  /**
   * Position in the module call is what binds each value.
   */
  public final Provider<GroupProductRepository2> repositoryProvider;

  public final Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider;

  public final Provider<ClienteRepository> clienteRepositoryProvider;

  public final Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider;

  public CoberturasAvanceDailyFactory(AppModule component,
      Provider<GroupProductRepository2> repositoryProvider,
      Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
    this.groupProductIPClienteRepositoryProvider = groupProductIPClienteRepositoryProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.groupProductCoberturaRepositoryProvider = groupProductCoberturaRepositoryProvider;
  }

  /**
   * Providers are asked left to right, GroupProductRepository2 first and
   * GroupProductCoberturaRepository2 last; if one throws, the later ones are not asked and the
   * module is not called.
   */
  @Override
  public CoberturasPDVAvanceDailyUseCase get() {
    return proxyProvideCoberturasDaily(component, repositoryProvider.get(), groupProductIPClienteRepositoryProvider.get(), clienteRepositoryProvider.get(), groupProductCoberturaRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order, so wiring code can build
   * the factory without new.
   */
  public static CoberturasAvanceDailyFactory create(AppModule component,
      Provider<GroupProductRepository2> repositoryProvider,
      Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider) {
    return new CoberturasAvanceDailyFactory(component, repositoryProvider, groupProductIPClienteRepositoryProvider, clienteRepositoryProvider, groupProductCoberturaRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four repositories skip the providers;
   * checkNotNullFromProvides returns the module's value unchanged, or throws NullPointerException
   * if the module returned null.
   */
  public static CoberturasPDVAvanceDailyUseCase proxyProvideCoberturasDaily(AppModule instance,
      GroupProductRepository2 repository, GroupProductIPClienteRepository2 groupProductIPClienteRepository,
      ClienteRepository clienteRepository, GroupProductCoberturaRepository2 groupProductCoberturaRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoberturasPDVAvanceDailyUseCase(repository, groupProductIPClienteRepository, clienteRepository, groupProductCoberturaRepository));
  }
}
