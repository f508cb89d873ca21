package com.fenmelor.pic.send.toolsmenu;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository2.ArticuloRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;

/**
 * Creates a new ToolsMenuViewModel on every get(), calling each provider once per call.
 */
public final class ToolsMenuViewModelFactory implements Factory<ToolsMenuViewModel> {
  /**
   * Supplies the SettingRepository passed first to the ToolsMenuViewModel constructor.
   */
  public final Provider<SettingRepository> toolsMenuUseCaseProvider;

  public final Provider<ClienteRepository> toolsUseCaseProvider;

  public final Provider<ClienteDiaVisitaRepository> toolsItemUseCaseProvider;

  public final Provider<ArticuloRepository> toolsSyncUseCaseProvider;

  public final Provider<PedidoRepository> toolsRepositoryProvider;

  public ToolsMenuViewModelFactory(Provider<SettingRepository> toolsMenuUseCaseProvider,
      Provider<ClienteRepository> toolsUseCaseProvider,
      Provider<ClienteDiaVisitaRepository> toolsItemUseCaseProvider,
      Provider<ArticuloRepository> toolsSyncUseCaseProvider,
      Provider<PedidoRepository> toolsRepositoryProvider) {
    this.toolsMenuUseCaseProvider = toolsMenuUseCaseProvider;
    this.toolsUseCaseProvider = toolsUseCaseProvider;
    this.toolsItemUseCaseProvider = toolsItemUseCaseProvider;
    this.toolsSyncUseCaseProvider = toolsSyncUseCaseProvider;
    this.toolsRepositoryProvider = toolsRepositoryProvider;
  }

  @Override
  public ToolsMenuViewModel get() {
    // Arguments are positional. All five parameter types differ, so a swapped order fails to
    // compile instead of passing the wrong repository.
    return newInstance(toolsMenuUseCaseProvider.get(), toolsUseCaseProvider.get(), toolsItemUseCaseProvider.get(), toolsSyncUseCaseProvider.get(), toolsRepositoryProvider.get());
  }

  /**
   * Same as the constructor. It only stores the providers and calls none of them until get().
   */
  public static ToolsMenuViewModelFactory create(
      Provider<SettingRepository> toolsMenuUseCaseProvider,
      Provider<ClienteRepository> toolsUseCaseProvider,
      Provider<ClienteDiaVisitaRepository> toolsItemUseCaseProvider,
      Provider<ArticuloRepository> toolsSyncUseCaseProvider,
      Provider<PedidoRepository> toolsRepositoryProvider) {
    return new ToolsMenuViewModelFactory(toolsMenuUseCaseProvider, toolsUseCaseProvider, toolsItemUseCaseProvider, toolsSyncUseCaseProvider, toolsRepositoryProvider);
  }

  public static ToolsMenuViewModel newInstance(SettingRepository toolsMenuUseCase,
      ClienteRepository toolsUseCase, ClienteDiaVisitaRepository toolsItemUseCase,
      ArticuloRepository toolsSyncUseCase, PedidoRepository toolsRepository) {
    return new ToolsMenuViewModel(toolsMenuUseCase, toolsUseCase, toolsItemUseCase, toolsSyncUseCase, toolsRepository);
  }
}
