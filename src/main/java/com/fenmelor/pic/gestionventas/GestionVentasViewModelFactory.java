/*
 * Produces GestionVentasViewModel instances for a Dagger graph from ten dependencies, each held
 * behind its own Provider. get resolves all ten providers and passes the results positionally
 * through newInstance to the view model constructor. create is the static equivalent of the
 * constructor. The constructor, create, newInstance and the view model constructor share one order
 * for these ten parameters, and it must stay identical across all four.
 */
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
  // One Provider per view model dependency. Each is final and set once in the constructor, and
  // every get reads from all of them.
  public final Provider<ClienteRepository> clienteRepositoryProvider;

  public final Provider<ZonaRepository> zonaRepositoryProvider;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  public final Provider<AnswerRepository2> answerRepositoryProvider;

  public final Provider<PedidoGridRepository> pedidoGridRepositoryProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<SyncService> syncServiceProvider;

  public final Provider<AxPicService> axPicServiceProvider;

  public final Provider<SettingRepository> settingRepositoryProvider;

  public final Provider<OtherDataRepository> otherDataRepositoryProvider;

  // Stores the providers without calling them, so no dependency is built until get runs.
  public GestionVentasViewModelFactory(Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<ZonaRepository> zonaRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<AnswerRepository2> answerRepositoryProvider,
      Provider<PedidoGridRepository> pedidoGridRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<SyncService> syncServiceProvider,
      Provider<AxPicService> axPicServiceProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<OtherDataRepository> otherDataRepositoryProvider) {
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.zonaRepositoryProvider = zonaRepositoryProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.pedidoGridRepositoryProvider = pedidoGridRepositoryProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.axPicServiceProvider = axPicServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.otherDataRepositoryProvider = otherDataRepositoryProvider;
  }

  @Override
  public GestionVentasViewModel get() {
    // Each call makes ten provider lookups, in constructor order from clienteRepositoryProvider to
    // otherDataRepositoryProvider. A provider that throws aborts the call before any view model
    // exists, and none of the results is cached here.
    return newInstance(clienteRepositoryProvider.get(), zonaRepositoryProvider.get(), pedidoRepositoryProvider.get(), answerRepositoryProvider.get(), pedidoGridRepositoryProvider.get(), lazyDataCacheProvider.get(), syncServiceProvider.get(), axPicServiceProvider.get(), settingRepositoryProvider.get(), otherDataRepositoryProvider.get());
  }

  public static GestionVentasViewModelFactory create(
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<ZonaRepository> zonaRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<AnswerRepository2> answerRepositoryProvider,
      Provider<PedidoGridRepository> pedidoGridRepositoryProvider,
      Provider<LazyDataCache> lazyDataCacheProvider, Provider<SyncService> syncServiceProvider,
      Provider<AxPicService> axPicServiceProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<OtherDataRepository> otherDataRepositoryProvider) {
    return new GestionVentasViewModelFactory(clienteRepositoryProvider, zonaRepositoryProvider, pedidoRepositoryProvider, answerRepositoryProvider, pedidoGridRepositoryProvider, lazyDataCacheProvider, syncServiceProvider, axPicServiceProvider, settingRepositoryProvider, otherDataRepositoryProvider);
  }

  // Static entry point that needs no factory instance. Callers that already hold the ten
  // dependency values can build the view model directly, skipping the providers.
  public static GestionVentasViewModel newInstance(ClienteRepository clienteRepository,
      ZonaRepository zonaRepository, PedidoRepository pedidoRepository,
      AnswerRepository2 answerRepository, PedidoGridRepository pedidoGridRepository, LazyDataCache lazyDataCache,
      SyncService syncService, AxPicService axPicService, SettingRepository settingRepository,
      OtherDataRepository otherDataRepository) {
    // All ten values are passed through unchecked, so a null from any provider reaches the view
    // model constructor as it is.
    return new GestionVentasViewModel(clienteRepository, zonaRepository, pedidoRepository, answerRepository, pedidoGridRepository, lazyDataCache, syncService, axPicService, settingRepository, otherDataRepository);
  }
}
