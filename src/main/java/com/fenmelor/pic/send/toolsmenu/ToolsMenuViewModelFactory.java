/*
 * Dagger factory that builds a ToolsMenuViewModel from five repository providers. Unlike
 * SendViewModelFactory, it passes every dependency through the constructor and injects no members
 * afterward. As a result, get() and newInstance produce objects that are wired the same way. The
 * providers are stored by create or the constructor and are resolved only when get() runs.
 */
package com.fenmelor.pic.send.toolsmenu;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository2.ArticuloRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;

public final class ToolsMenuViewModelFactory implements Factory<ToolsMenuViewModel> {
  public final Provider<SettingRepository> settingRepositoryProvider;

  public final Provider<ClienteRepository> clienteRepositoryProvider;

  public final Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider;

  public final Provider<ArticuloRepository> articuloRepositoryProvider;

  /**
   * The fragment's injector also receives a PedidoRepository; whether both get one shared object
   * depends on how that type is bound.
   */
  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  public ToolsMenuViewModelFactory(Provider<SettingRepository> settingRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.clienteDiaVisitaRepositoryProvider = clienteDiaVisitaRepositoryProvider;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
  }

  @Override
  public ToolsMenuViewModel get() {
    // Calls each provider's get once per view model, in constructor order: SettingRepository,
    // ClienteRepository, ClienteDiaVisitaRepository, ArticuloRepository, PedidoRepository. If a
    // provider throws, no view model is built.
    return newInstance(settingRepositoryProvider.get(), clienteRepositoryProvider.get(), clienteDiaVisitaRepositoryProvider.get(), articuloRepositoryProvider.get(), pedidoRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them.
   */
  public static ToolsMenuViewModelFactory create(
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider,
      Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider,
      Provider<ArticuloRepository> articuloRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider) {
    return new ToolsMenuViewModelFactory(settingRepositoryProvider, clienteRepositoryProvider, clienteDiaVisitaRepositoryProvider, articuloRepositoryProvider, pedidoRepositoryProvider);
  }

  /**
   * The argument order must match the ToolsMenuViewModel constructor. Because the five types all
   * differ, the compiler checks every position, and a swapped argument fails to build.
   */
  public static ToolsMenuViewModel newInstance(SettingRepository settingRepository,
      ClienteRepository clienteRepository, ClienteDiaVisitaRepository clienteDiaVisitaRepository,
      ArticuloRepository articuloRepository, PedidoRepository pedidoRepository) {
    return new ToolsMenuViewModel(settingRepository, clienteRepository, clienteDiaVisitaRepository, articuloRepository, pedidoRepository);
  }
}
