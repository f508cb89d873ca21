/*
 * Builds GetCoberturasNoManualUseCase from three group-product repositories and the
 * app.repository2 ClienteRepository. The module method it calls is
 * provideSolsaBexUseCaseCasoEspecial, not one named after the use case, so a search by the use
 * case's name would miss it. The providers are stored at construction and resolved together on
 * every get(), which delegates to newInstance.
 */
package com.fenmelor.pic.di;

import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductIPClienteRepository2;
import app.repository.GroupProductRepository2;
import com.fenmelor.pic.domain.GetCoberturasNoManualUseCase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetCoberturasNoManualUseCaseFactory implements dagger.internal.Factory<GetCoberturasNoManualUseCase> {
  public final AppModule module;

  public final Provider<GroupProductRepository2> groupProductRepositoryProvider;

  public final Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider;

  public final Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider;

  /**
   * The repository2 ClienteRepository, the same type that ClientSourceFactory produces. It stays
   * fully qualified because app.dao has a class with that simple name.
   */
  public final Provider<app.repository2.ClienteRepository> clienteRepositoryProvider;

  /**
   * Stores the module and the four providers unchanged; no provider is asked here.
   */
  public GetCoberturasNoManualUseCaseFactory(AppModule module,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
      Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
      Provider<app.repository2.ClienteRepository> clienteRepositoryProvider) {
    this.module = module;
    this.groupProductRepositoryProvider = groupProductRepositoryProvider;
    this.groupProductCoberturaRepositoryProvider = groupProductCoberturaRepositoryProvider;
    this.groupProductIPClienteRepositoryProvider = groupProductIPClienteRepositoryProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
  }

  public static GetCoberturasNoManualUseCaseFactory create(AppModule module,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
      Provider<GroupProductIPClienteRepository2> groupProductIPClienteRepositoryProvider,
      Provider<app.repository2.ClienteRepository> clienteRepositoryProvider) {
    return new GetCoberturasNoManualUseCaseFactory(module, groupProductRepositoryProvider, groupProductCoberturaRepositoryProvider, groupProductIPClienteRepositoryProvider, clienteRepositoryProvider);
  }

  public static GetCoberturasNoManualUseCase newInstance(AppModule module,
      GroupProductRepository2 groupProductRepository,
      GroupProductCoberturaRepository2 groupProductCoberturaRepository,
      GroupProductIPClienteRepository2 groupProductIPClienteRepository,
      app.repository2.ClienteRepository clienteRepository) {
    // Passes group products, coverage, the IPCliente repository, then clients, in the module
    // method's order; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSolsaBexUseCaseCasoEspecial(groupProductRepository, groupProductCoberturaRepository, groupProductIPClienteRepository, clienteRepository));
  }

  @Override
  public GetCoberturasNoManualUseCase get() {
    // Providers are resolved left to right, so a failure in an earlier one stops the later ones
    // and the module call.
    return newInstance(module, groupProductRepositoryProvider.get(), groupProductCoberturaRepositoryProvider.get(), groupProductIPClienteRepositoryProvider.get(), clienteRepositoryProvider.get());
  }
}
