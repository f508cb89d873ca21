/*
 * Dagger factory that resolves a GroupProductRepository2 and a GroupProductVolumenRepository2 on
 * every get() and passes them to the held AppModule, which constructs the VolumenUseCase. The
 * result is null-checked before return, and nothing is cached between calls.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.repository.GroupProductRepository2;
import app.repository.GroupProductVolumenRepository2;
import com.fenmelor.pic.domain.VolumenUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a VolumenUseCase from a GroupProductRepository2 and a GroupProductVolumenRepository2
 * via AppModule.provideVolumenUseCase.
 */
public final class VolumenUseCaseFactory implements Factory<VolumenUseCase> {
  public final AppModule module;

  public final Provider<GroupProductRepository2> groupProductRepositoryProvider;

  /**
   * Named volumenStoreProvider but typed GroupProductVolumenRepository2; it feeds the module
   * method's second parameter.
   */
  public final Provider<GroupProductVolumenRepository2> volumenStoreProvider;

  public VolumenUseCaseFactory(AppModule module,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<GroupProductVolumenRepository2> volumenStoreProvider) {
    this.module = module;
    this.groupProductRepositoryProvider = groupProductRepositoryProvider;
    this.volumenStoreProvider = volumenStoreProvider;
  }

  @Override
  public VolumenUseCase get() {
    // Because arguments are evaluated left to right, the group product repository is fetched
    // before the volumen repository.
    return proxyProvideVolumenUseCase(module, groupProductRepositoryProvider.get(), volumenStoreProvider.get());
  }

  public static VolumenUseCaseFactory create(AppModule module,
      Provider<GroupProductRepository2> groupProductRepositoryProvider,
      Provider<GroupProductVolumenRepository2> volumenStoreProvider) {
    return new VolumenUseCaseFactory(module, groupProductRepositoryProvider, volumenStoreProvider);
  }

  public static VolumenUseCase proxyProvideVolumenUseCase(AppModule instance,
      GroupProductRepository2 groupProductRepository, GroupProductVolumenRepository2 volumenStore) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException and
    // otherwise returns it unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideVolumenUseCase(groupProductRepository, volumenStore));
  }
}
