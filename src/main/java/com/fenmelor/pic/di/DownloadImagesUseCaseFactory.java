/*
 * Holds an AppModule plus two providers and resolves both only when get() runs. get() then
 * delegates to the static newInstance, which calls provideDownloadImagesUseCase and rejects a null
 * result. newInstance can also be called directly with repositories that are already built.
 */
package com.fenmelor.pic.di;

import app.repository2.ClienteDiaVisitaRepository;
import com.fenmelor.pic.domain.DownloadImagesUseCase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds DownloadImagesUseCase from the repository2 app.repository2.ClienteRepository and
 * ClienteDiaVisitaRepository, handing both straight to the module.
 */
public final class DownloadImagesUseCaseFactory implements dagger.internal.Factory<DownloadImagesUseCase> {
  public final AppModule module;

  /**
   * Uses the app.repository2 ClienteRepository, not the app.dao one that DataSourceFactory2
   * supplies; the full name keeps the two apart.
   */
  public final Provider<app.repository2.ClienteRepository> clienteRepositoryProvider;

  public final Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider;

  public DownloadImagesUseCaseFactory(AppModule module,
      Provider<app.repository2.ClienteRepository> clienteRepositoryProvider,
      Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider) {
    this.module = module;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
    this.clienteDiaVisitaRepositoryProvider = clienteDiaVisitaRepositoryProvider;
  }

  public static DownloadImagesUseCaseFactory create(AppModule module,
      Provider<app.repository2.ClienteRepository> clienteRepositoryProvider,
      Provider<ClienteDiaVisitaRepository> clienteDiaVisitaRepositoryProvider) {
    return new DownloadImagesUseCaseFactory(module, clienteRepositoryProvider, clienteDiaVisitaRepositoryProvider);
  }

  public static DownloadImagesUseCase newInstance(AppModule module,
      app.repository2.ClienteRepository clienteRepository,
      ClienteDiaVisitaRepository clienteDiaVisitaRepository) {
    // A null use case from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadImagesUseCase(clienteRepository, clienteDiaVisitaRepository));
  }

  @Override
  public DownloadImagesUseCase get() {
    // The client repository is resolved before the visit-day repository.
    return newInstance(module, clienteRepositoryProvider.get(), clienteDiaVisitaRepositoryProvider.get());
  }
}
