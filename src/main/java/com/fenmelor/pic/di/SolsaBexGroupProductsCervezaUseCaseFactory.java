/*
 * Builds a SolsaBexGroupProductsCervezaUseCase by calling
 * provideSolsaBexGroupProductsCervezaUseCase on the AppModule. It passes the client and plain
 * group-product repositories and the plain and client business-unit repositories. The constructor
 * and create only keep the providers. get() resolves them in field order, and the static proxy
 * forwards them, throwing NullPointerException when the module returns null.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.SolsaBexGroupProductsCervezaUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository.BusinessUnitClientRepository;
import app.repository.BusinessUnitRepository2;
import app.repository.GroupProductClientRepository2;
import app.repository.GroupProductRepository2;

/**
 * Combines four repositories through the component.
 */
public final class SolsaBexGroupProductsCervezaUseCaseFactory implements Factory<SolsaBexGroupProductsCervezaUseCase> {
  /**
   * The module instance whose method builds the use case, held because that call is not static.
   */
  public final AppModule component;

  /**
   * GroupProductClientRepository2 is resolved first and passed first, and GroupProductRepository2
   * follows.
   */
  public final Provider<GroupProductClientRepository2> groupProductClientRepositoryProvider;

  public final Provider<GroupProductRepository2> groupProductRepositoryProvider;

  /**
   * CoverageByBrandFactory also takes BusinessUnitRepository2, there as its first module argument.
   */
  public final Provider<BusinessUnitRepository2> businessUnitRepositoryProvider;

  /**
   * BusinessUnitClientRepository is resolved last and fills the fourth module argument.
   */
  public final Provider<BusinessUnitClientRepository> businessUnitClientRepositoryProvider;

  /**
   * Stores the providers without calling them, so no repository is built until get() runs.
   */
  public SolsaBexGroupProductsCervezaUseCaseFactory(AppModule component,
      Provider<GroupProductClientRepository2> groupProductClientRepositoryProvider,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<BusinessUnitRepository2> businessUnitRepositoryProvider,
      Provider<BusinessUnitClientRepository> businessUnitClientRepositoryProvider) {
    this.component = component;
    this.groupProductClientRepositoryProvider = groupProductClientRepositoryProvider;
    this.groupProductRepositoryProvider = groupProductRepositoryProvider;
    this.businessUnitRepositoryProvider = businessUnitRepositoryProvider;
    this.businessUnitClientRepositoryProvider = businessUnitClientRepositoryProvider;
  }

  @Override
  public SolsaBexGroupProductsCervezaUseCase get() {
    // Each call resolves all four providers again before the module runs. If one throws, the later
    // ones are skipped.
    return proxyProvideSolsaBexGroupProductsCervezaUseCase(component, groupProductClientRepositoryProvider.get(), groupProductRepositoryProvider.get(), businessUnitRepositoryProvider.get(), businessUnitClientRepositoryProvider.get());
  }

  /**
   * Returns a new factory over the given providers and validates none of them.
   */
  public static SolsaBexGroupProductsCervezaUseCaseFactory create(AppModule component,
      Provider<GroupProductClientRepository2> groupProductClientRepositoryProvider,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<BusinessUnitRepository2> businessUnitRepositoryProvider,
      Provider<BusinessUnitClientRepository> businessUnitClientRepositoryProvider) {
    return new SolsaBexGroupProductsCervezaUseCaseFactory(component, groupProductClientRepositoryProvider, groupProductRepositoryProvider, businessUnitRepositoryProvider, businessUnitClientRepositoryProvider);
  }

  public static SolsaBexGroupProductsCervezaUseCase proxyProvideSolsaBexGroupProductsCervezaUseCase(
      AppModule instance, GroupProductClientRepository2 groupProductClientRepository,
      GroupProductRepository2 groupProductRepository, BusinessUnitRepository2 businessUnitRepository,
      BusinessUnitClientRepository businessUnitClientRepository) {
    // The parameter order must mirror provideSolsaBexGroupProductsCervezaUseCase. All four types
    // differ, so a reordered call fails to compile instead of mixing up repositories.
    return Preconditions.checkNotNullFromProvides(instance.provideSolsaBexGroupProductsCervezaUseCase(groupProductClientRepository, groupProductRepository, businessUnitRepository, businessUnitClientRepository));
  }
}
