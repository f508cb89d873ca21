/*
 * Holds an AppModule and four providers and resolves them all on each get(). It then delegates to
 * the static newInstance, which calls provideGetLorreBexMonthlyUseCase and rejects a null result.
 * No instance is kept between calls, so the factory adds no caching of its own.
 */
package com.fenmelor.pic.di;

import app.repository.GroupProductRepository2;
import app.repository.GroupProductSourceEntityRepository;
import app.repository.GroupProductVolumenRepository2;
import com.fenmelor.pic.domain.GetLorreBexMonthlyUseCase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GetLorreBexMonthlyUseCase from four group-product repositories, passed in the order
 * the module method declares them.
 */
public final class GetLorreBexMonthlyUseCaseFactory implements dagger.internal.Factory<GetLorreBexMonthlyUseCase> {
  public final AppModule module;

  public final Provider<GroupProductRepository2> groupProductRepositoryProvider;

  /**
   * Provider of the volume repository, which is second in every parameter list.
   */
  public final Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider;

  /**
   * GroupProductSourceEntityRepository is a separate type from GroupProductSourceRepository; the
   * two sit next to each other in every parameter list.
   */
  public final Provider<GroupProductSourceEntityRepository> groupProductSourceEntityRepositoryProvider;

  /**
   * Yields the app.repository.GroupProductSourceRepository that ProfileFactory builds from the
   * data cache and GroupProductSourceDAO.
   */
  public final Provider<app.repository.GroupProductSourceRepository> groupProductSourceRepositoryProvider;

  /**
   * Stores the module and the providers without resolving or checking them.
   */
  public GetLorreBexMonthlyUseCaseFactory(AppModule module,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider,
      Provider<GroupProductSourceEntityRepository> groupProductSourceEntityRepositoryProvider,
      Provider<app.repository.GroupProductSourceRepository> groupProductSourceRepositoryProvider) {
    this.module = module;
    this.groupProductRepositoryProvider = groupProductRepositoryProvider;
    this.groupProductVolumenRepositoryProvider = groupProductVolumenRepositoryProvider;
    this.groupProductSourceEntityRepositoryProvider = groupProductSourceEntityRepositoryProvider;
    this.groupProductSourceRepositoryProvider = groupProductSourceRepositoryProvider;
  }

  public static GetLorreBexMonthlyUseCaseFactory create(AppModule module,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider,
      Provider<GroupProductSourceEntityRepository> groupProductSourceEntityRepositoryProvider,
      Provider<app.repository.GroupProductSourceRepository> groupProductSourceRepositoryProvider) {
    return new GetLorreBexMonthlyUseCaseFactory(module, groupProductRepositoryProvider, groupProductVolumenRepositoryProvider, groupProductSourceEntityRepositoryProvider, groupProductSourceRepositoryProvider);
  }

  public static GetLorreBexMonthlyUseCase newInstance(AppModule module,
      GroupProductRepository2 groupProductRepository,
      GroupProductVolumenRepository2 groupProductVolumenRepository,
      GroupProductSourceEntityRepository groupProductSourceEntityRepository,
      app.repository.GroupProductSourceRepository groupProductSourceRepository) {
    // A null use case from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGetLorreBexMonthlyUseCase(groupProductRepository, groupProductVolumenRepository, groupProductSourceEntityRepository, groupProductSourceRepository));
  }

  @Override
  public GetLorreBexMonthlyUseCase get() {
    // Resolution order is left to right: base, volume, source entity, then source repository.
    return newInstance(module, groupProductRepositoryProvider.get(), groupProductVolumenRepositoryProvider.get(), groupProductSourceEntityRepositoryProvider.get(), groupProductSourceRepositoryProvider.get());
  }
}
