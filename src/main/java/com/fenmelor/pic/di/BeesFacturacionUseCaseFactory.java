package com.fenmelor.pic.di;

import com.fenmelor.pic.data.bees.BeesMonthlyDataSource;
import com.fenmelor.pic.domain.bees.BeesFacturacionUseCase;
import app.repository2.PedidoRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds BeesFacturacionUseCase from a BeesMonthlyDataSource and a PedidoRepository through the
 * module.
 */
public final class BeesFacturacionUseCaseFactory implements Factory<BeesFacturacionUseCase> {
  public final AppModule module;

  /**
   * Whatever its name says, this provider yields the monthly data source, which is passed first.
   */
  public final Provider<BeesMonthlyDataSource> beesRepositoryProvider;

  public final Provider<PedidoRepository> beesGatewayProvider;

  public BeesFacturacionUseCaseFactory(AppModule module,
      Provider<BeesMonthlyDataSource> beesRepositoryProvider,
      Provider<PedidoRepository> beesGatewayProvider) {
    this.module = module;
    this.beesRepositoryProvider = beesRepositoryProvider;
    this.beesGatewayProvider = beesGatewayProvider;
  }

  public static BeesFacturacionUseCaseFactory create(AppModule module,
      Provider<BeesMonthlyDataSource> beesRepositoryProvider,
      Provider<PedidoRepository> beesGatewayProvider) {
    return new BeesFacturacionUseCaseFactory(module,beesRepositoryProvider,beesGatewayProvider);
  }

  public static BeesFacturacionUseCase provideInstance(AppModule module,
      BeesMonthlyDataSource beesMonthlyDataSource, PedidoRepository pedidoRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideBeesFacturacionUseCase(beesMonthlyDataSource, pedidoRepository));  }

  @Override
  public BeesFacturacionUseCase get() {
    // Argument order must match provideInstance: data source first, then the pedido repository.
    // Java evaluates the arguments left to right.
    return provideInstance(module, beesRepositoryProvider.get(),beesGatewayProvider.get());
  }
}
