/*
 * Supplies a CobranzasPagoComprobanteUseCase by handing a BancoDao, a ReciboDao and a ValorDao to
 * the AppModule's provideCobranzasPagoComprobanteUseCase. Each get() asks every provider again and
 * calls the module again. The factory caches nothing and throws NullPointerException when the
 * module returns null.
 */
package com.fenmelor.pic.di;

import app.bancos.BancoDao;
import app.bancos.ReciboDao;
import app.bancos.ValorDao;
import com.fenmelor.pic.domain.CobranzasPagoComprobanteUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DI: ES: Factory para caso de uso de pagos/comprobantes/valores.
 * EN: DI: Factory for payment/receipt/value use case.
 */
public final class CobranzasPagoComprobanteUseCaseFactory implements Factory<CobranzasPagoComprobanteUseCase> {
  public final AppModule module;

  public final Provider<BancoDao> bancoDaoProvider;

  public final Provider<ReciboDao> reciboDaoProvider;

  public final Provider<ValorDao> valorDaoProvider;

  /**
   * Stores the module and providers without querying any of them.
   */
  public CobranzasPagoComprobanteUseCaseFactory(AppModule module, Provider<BancoDao> bancoDaoProvider,
      Provider<ReciboDao> reciboDaoProvider, Provider<ValorDao> valorDaoProvider) {
    this.module = module;
    this.bancoDaoProvider = bancoDaoProvider;
    this.reciboDaoProvider = reciboDaoProvider;
    this.valorDaoProvider = valorDaoProvider;
  }

  @Override
  public CobranzasPagoComprobanteUseCase get() {
    // Providers are asked in argument order, banco first, then recibo, then valor; an exception
    // from one skips the later providers and the module call.
    return provideCobranzasPagoComprobanteUseCase(module, bancoDaoProvider.get(), reciboDaoProvider.get(), valorDaoProvider.get());
  }

  public static CobranzasPagoComprobanteUseCaseFactory create(AppModule module,
      Provider<BancoDao> bancoDaoProvider, Provider<ReciboDao> reciboDaoProvider,
      Provider<ValorDao> valorDaoProvider) {
    return new CobranzasPagoComprobanteUseCaseFactory(module, bancoDaoProvider, reciboDaoProvider, valorDaoProvider);
  }

  /**
   * Also usable without a factory by a caller that already holds the three DAOs; it runs the same
   * null check as get().
   */
  public static CobranzasPagoComprobanteUseCase provideCobranzasPagoComprobanteUseCase(
      AppModule instance, BancoDao bancoDao, ReciboDao reciboDao, ValorDao valorDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideCobranzasPagoComprobanteUseCase(bancoDao, reciboDao, valorDao));
  }
}
