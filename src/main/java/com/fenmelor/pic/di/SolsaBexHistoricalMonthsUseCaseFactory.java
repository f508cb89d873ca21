/*
 * Dagger factory that calls the held AppModule's no-argument provide method each time get() runs
 * and returns the use case it builds.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.SolsaBexHistoricalMonthsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a SolsaBexHistoricalMonthsUseCase with no injected dependencies; only the
 * AppModule instance is needed.
 */
public final class SolsaBexHistoricalMonthsUseCaseFactory implements Factory<SolsaBexHistoricalMonthsUseCase> {
  /**
   * The module is the only state this factory holds; there are no providers to resolve.
   */
  public final AppModule module;

  public SolsaBexHistoricalMonthsUseCaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SolsaBexHistoricalMonthsUseCase get() {
    return proxyProvideSolsaBexHistoricalMonthsUseCase(module);
  }

  public static SolsaBexHistoricalMonthsUseCaseFactory create(AppModule module) {
    return new SolsaBexHistoricalMonthsUseCaseFactory(module);
  }

  public static SolsaBexHistoricalMonthsUseCase proxyProvideSolsaBexHistoricalMonthsUseCase(
      AppModule instance) {
    // A null result throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSolsaBexHistoricalMonthsUseCase());
  }
}
