/*
 * Dagger factory that builds a ComboListLoadOrdersUseCase by passing an
 * app.repository2.ArticuloRepository, resolved on each get(), to the held AppModule.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import app.repository2.ArticuloRepository;
import com.fenmelor.pic.domain.orders.ComboListLoadOrdersUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComboListLoadOrdersUseCaseFactory implements Factory<ComboListLoadOrdersUseCase> {
  public final AppModule module;

  /**
   * Provider of the app.repository2.ArticuloRepository that is the module method's only
   * dependency; it is read only inside get().
   */
  public final Provider<ArticuloRepository> dashboardingRepositoryProvider;

  public ComboListLoadOrdersUseCaseFactory(AppModule module,
      Provider<ArticuloRepository> dashboardingRepositoryProvider) {
    this.module = module;
    this.dashboardingRepositoryProvider = dashboardingRepositoryProvider;
  }

  @Override
  public ComboListLoadOrdersUseCase get() {
    return proxyProvideComboListLoadOrdersUseCase(module, dashboardingRepositoryProvider.get());
  }

  public static ComboListLoadOrdersUseCaseFactory create(AppModule module,
      Provider<ArticuloRepository> dashboardingRepositoryProvider) {
    return new ComboListLoadOrdersUseCaseFactory(module, dashboardingRepositoryProvider);
  }

  public static ComboListLoadOrdersUseCase proxyProvideComboListLoadOrdersUseCase(
      AppModule instance, ArticuloRepository dashboardingRepository) {
    // The module's return value is null-checked before it is handed back, failing with a
    // NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideComboListLoadOrdersUseCase(dashboardingRepository));
  }
}
