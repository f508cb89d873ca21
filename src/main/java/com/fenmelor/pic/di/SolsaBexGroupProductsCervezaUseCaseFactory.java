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
 * Combines four repositories through the component. The field names only number them, so the types
 * are the guide to which is which.
 */
public final class SolsaBexGroupProductsCervezaUseCaseFactory implements Factory<SolsaBexGroupProductsCervezaUseCase> {
  public final AppModule component;

  public final Provider<GroupProductClientRepository2> firstProductProvider;

  public final Provider<GroupProductRepository2> secondProductProvider;

  public final Provider<BusinessUnitRepository2> thirdProductProvider;

  public final Provider<BusinessUnitClientRepository> fourthProductProvider;

  public SolsaBexGroupProductsCervezaUseCaseFactory(AppModule component,
      Provider<GroupProductClientRepository2> firstProductProvider,
      Provider<GroupProductRepository2> secondProductProvider,
      Provider<BusinessUnitRepository2> thirdProductProvider,
      Provider<BusinessUnitClientRepository> fourthProductProvider) {
    this.component = component;
    this.firstProductProvider = firstProductProvider;
    this.secondProductProvider = secondProductProvider;
    this.thirdProductProvider = thirdProductProvider;
    this.fourthProductProvider = fourthProductProvider;
  }

  @Override
  public SolsaBexGroupProductsCervezaUseCase get() {
    // Arguments are evaluated left to right. Any provider side effects run in the order client
    // group product, group product, business unit, then business-unit client.
    return proxyProvideSolsaBexGroupProductsCervezaUseCase(component, firstProductProvider.get(), secondProductProvider.get(), thirdProductProvider.get(), fourthProductProvider.get());
  }

  public static SolsaBexGroupProductsCervezaUseCaseFactory create(AppModule component,
      Provider<GroupProductClientRepository2> firstProductProvider,
      Provider<GroupProductRepository2> secondProductProvider,
      Provider<BusinessUnitRepository2> thirdProductProvider,
      Provider<BusinessUnitClientRepository> fourthProductProvider) {
    return new SolsaBexGroupProductsCervezaUseCaseFactory(component, firstProductProvider, secondProductProvider, thirdProductProvider, fourthProductProvider);
  }

  public static SolsaBexGroupProductsCervezaUseCase proxyProvideSolsaBexGroupProductsCervezaUseCase(
      AppModule instance, GroupProductClientRepository2 client,
      GroupProductRepository2 repository, BusinessUnitRepository2 businessUnitRepository,
      BusinessUnitClientRepository unitClientRepository) {
    // The parameter order must mirror provideSolsaBexGroupProductsCervezaUseCase. All four types
    // differ, so a reordered call fails to compile instead of mixing up repositories.
    return Preconditions.checkNotNullFromProvides(instance.provideSolsaBexGroupProductsCervezaUseCase(client, repository, businessUnitRepository, unitClientRepository));
  }
}
