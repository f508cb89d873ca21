package com.fenmelor.pic.di;

import app.focos.repository.FocoRepository2;
import app.focos.repository.GroupProductFocoRepository;
import app.focos.repository.GroupProductIpClientRepository;
import com.fenmelor.pic.domain.focos.FocosUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds FocosUseCase from four repositories through provideFocosUseCase. Field and parameter
 * names are independent of the types they carry.
 */
public final class FocosUseCaseFactory implements Factory<FocosUseCase> {
  public final AppModule module;

  public final Provider<FocoRepository2> bookingSourceProvider;

  /**
   * Yields GroupProductIpClientRepository, the same type PicServiceGatewayFactory supplies.
   */
  public final Provider<GroupProductIpClientRepository> orderSourceProvider;

  public final Provider<GroupProductFocoRepository> invoiceSourceProvider;

  public final Provider<app.repository2.ClienteRepository> focusGatewayProvider;

  public FocosUseCaseFactory(AppModule module,
      Provider<FocoRepository2> bookingSourceProvider,
      Provider<GroupProductIpClientRepository> orderSourceProvider,
      Provider<GroupProductFocoRepository> invoiceSourceProvider,
      Provider<app.repository2.ClienteRepository> focusGatewayProvider) {
    this.module = module;
    this.bookingSourceProvider = bookingSourceProvider;
    this.orderSourceProvider = orderSourceProvider;
    this.invoiceSourceProvider = invoiceSourceProvider;
    this.focusGatewayProvider = focusGatewayProvider;
  }

  public static FocosUseCaseFactory create(AppModule module,
      Provider<FocoRepository2> bookingSourceProvider,
      Provider<GroupProductIpClientRepository> orderSourceProvider,
      Provider<GroupProductFocoRepository> invoiceSourceProvider,
      Provider<app.repository2.ClienteRepository> focusGatewayProvider) {
    return new FocosUseCaseFactory(module,bookingSourceProvider,orderSourceProvider,invoiceSourceProvider,focusGatewayProvider);
  }

  public static FocosUseCase provideInstance(AppModule module,
      FocoRepository2 bookingSource, GroupProductIpClientRepository orderSource,
      GroupProductFocoRepository invoiceSource, app.repository2.ClienteRepository focusGateway) {
    // A null from provideFocosUseCase throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFocosUseCase(bookingSource, orderSource, invoiceSource, focusGateway));  }

  @Override
  public FocosUseCase get() {
    // Order must match provideInstance. The four types differ, so a swap fails to compile.
    // Providers resolve left to right on every call.
    return provideInstance(module, bookingSourceProvider.get(),orderSourceProvider.get(),invoiceSourceProvider.get(),focusGatewayProvider.get());
  }
}
