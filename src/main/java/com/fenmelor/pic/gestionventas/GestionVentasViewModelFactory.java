package com.fenmelor.pic.gestionventas;

import com.fenmelor.pic.data.repositories.OtherDataRepository;
import com.fenmelor.pic.services.AxPicService;

import app.data.LazyDataCache;
import app.data.SyncService;
import app.repository2.AnswerRepository2;
import app.repository2.ClienteRepository;
import app.repository2.PedidoGridRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;
import app.repository2.ZonaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GestionVentasViewModelFactory implements Factory<GestionVentasViewModel> {
  public final Provider<ClienteRepository> sessionSourceProvider;

  public final Provider<ZonaRepository> userSourceProvider;

  public final Provider<PedidoRepository> cartSourceProvider;

  public final Provider<AnswerRepository2> clientSourceProvider;

  public final Provider<PedidoGridRepository> paymentSourceProvider;

  public final Provider<LazyDataCache> saleSourceProvider;

  public final Provider<SyncService> sellerSourceProvider;

  public final Provider<AxPicService> axPicServiceProvider;

  public final Provider<SettingRepository> configSourceProvider;

  public final Provider<OtherDataRepository> otherDataRepositoryProvider;

  // The constructor only stores providers. No dependency is resolved until get() runs.
  public GestionVentasViewModelFactory(Provider<ClienteRepository> sessionSourceProvider,
      Provider<ZonaRepository> userSourceProvider,
      Provider<PedidoRepository> cartSourceProvider,
      Provider<AnswerRepository2> clientSourceProvider,
      Provider<PedidoGridRepository> paymentSourceProvider,
      Provider<LazyDataCache> saleSourceProvider, Provider<SyncService> sellerSourceProvider,
      Provider<AxPicService> axPicServiceProvider, Provider<SettingRepository> configSourceProvider,
      Provider<OtherDataRepository> otherDataRepositoryProvider) {
    this.sessionSourceProvider = sessionSourceProvider;
    this.userSourceProvider = userSourceProvider;
    this.cartSourceProvider = cartSourceProvider;
    this.clientSourceProvider = clientSourceProvider;
    this.paymentSourceProvider = paymentSourceProvider;
    this.saleSourceProvider = saleSourceProvider;
    this.sellerSourceProvider = sellerSourceProvider;
    this.axPicServiceProvider = axPicServiceProvider;
    this.configSourceProvider = configSourceProvider;
    this.otherDataRepositoryProvider = otherDataRepositoryProvider;
  }

  @Override
  public GestionVentasViewModel get() {
    // Providers are resolved left to right in declaration order. All parameter types are distinct,
    // so swapping two arguments in this call fails to compile instead of wiring the wrong
    // repository.
    return newInstance(sessionSourceProvider.get(), userSourceProvider.get(), cartSourceProvider.get(), clientSourceProvider.get(), paymentSourceProvider.get(), saleSourceProvider.get(), sellerSourceProvider.get(), axPicServiceProvider.get(), configSourceProvider.get(), otherDataRepositoryProvider.get());
  }

  public static GestionVentasViewModelFactory create(
      Provider<ClienteRepository> sessionSourceProvider,
      Provider<ZonaRepository> userSourceProvider,
      Provider<PedidoRepository> cartSourceProvider,
      Provider<AnswerRepository2> clientSourceProvider,
      Provider<PedidoGridRepository> paymentSourceProvider,
      Provider<LazyDataCache> saleSourceProvider, Provider<SyncService> sellerSourceProvider,
      Provider<AxPicService> axPicServiceProvider, Provider<SettingRepository> configSourceProvider,
      Provider<OtherDataRepository> otherDataRepositoryProvider) {
    return new GestionVentasViewModelFactory(sessionSourceProvider, userSourceProvider, cartSourceProvider, clientSourceProvider, paymentSourceProvider, saleSourceProvider, sellerSourceProvider, axPicServiceProvider, configSourceProvider, otherDataRepositoryProvider);
  }

  // Shortcut for callers that already hold all ten dependencies. get() funnels through here so the
  // view model is constructed from one place.
  public static GestionVentasViewModel newInstance(ClienteRepository sessionSource,
      ZonaRepository userSource, PedidoRepository cartSource,
      AnswerRepository2 clientSource, PedidoGridRepository paymentSource, LazyDataCache saleSource,
      SyncService sellerSource, AxPicService axPicService, SettingRepository configSource,
      OtherDataRepository otherDataRepository) {
    return new GestionVentasViewModel(sessionSource, userSource, cartSource, clientSource, paymentSource, saleSource, sellerSource, axPicService, configSource, otherDataRepository);
  }
}
