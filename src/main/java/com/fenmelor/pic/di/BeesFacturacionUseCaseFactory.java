/*
 * Supplies a BeesFacturacionUseCase by passing a BeesMonthlyDataSource and a PedidoRepository to
 * provideBeesFacturacionUseCase on a held AppModule instance. Because the method is called on that
 * instance, the module reference stored at construction is used for every build. Each get()
 * resolves both providers, then null-checks the module's result.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.bees.BeesMonthlyDataSource;
import com.fenmelor.pic.domain.bees.BeesFacturacionUseCase;
import app.repository2.PedidoRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BeesFacturacionUseCaseFactory implements Factory<BeesFacturacionUseCase> {
  /**
   * Module whose provider method is invoked. The same object serves every get().
   */
  public final AppModule module;

  public final Provider<BeesMonthlyDataSource> beesMonthlyDataSourceProvider;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  public BeesFacturacionUseCaseFactory(AppModule module,
      Provider<BeesMonthlyDataSource> beesMonthlyDataSourceProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider) {
    this.module = module;
    this.beesMonthlyDataSourceProvider = beesMonthlyDataSourceProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
  }

  public static BeesFacturacionUseCaseFactory create(AppModule module,
      Provider<BeesMonthlyDataSource> beesMonthlyDataSourceProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider) {
    return new BeesFacturacionUseCaseFactory(module,beesMonthlyDataSourceProvider,pedidoRepositoryProvider);
  }

  public static BeesFacturacionUseCase provideInstance(AppModule module,
      BeesMonthlyDataSource beesMonthlyDataSource, PedidoRepository pedidoRepository) {
    // The data source goes first and the order repository second. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBeesFacturacionUseCase(beesMonthlyDataSource, pedidoRepository));  }

  @Override
  public BeesFacturacionUseCase get() {
    return provideInstance(module, beesMonthlyDataSourceProvider.get(),pedidoRepositoryProvider.get());
  }
}
