/*
 * Adapts provideSolsaBexDetailArticlesUseCase to a Dagger Factory. The constructor keeps the
 * module and a VolumeSoldForArticleAndClientRepository Provider, and get() resolves that Provider
 * and hands the value to the static method, whose null check throws NullPointerException instead
 * of returning null.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.SolsaBexDetailArticlesUseCase;

import app.repository.VolumeSoldForArticleAndClientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SolsaBexDetailArticlesUseCase through AppModule. No instance is kept, so each get()
 * calls the module method again.
 */
public final class SolsaBexDetailArticlesUseCaseFactory implements Factory<SolsaBexDetailArticlesUseCase> {
  public final AppModule module;

  /**
   * Its value is the only argument the module receives for this use case.
   */
  public final Provider<VolumeSoldForArticleAndClientRepository> repositoryProvider;

  public SolsaBexDetailArticlesUseCaseFactory(AppModule module,
      Provider<VolumeSoldForArticleAndClientRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SolsaBexDetailArticlesUseCase get() {
    // If the repository Provider throws, the module is never invoked.
    return provideSolsaBexDetailArticlesUseCase(module, repositoryProvider.get());
  }

  /**
   * Same as the constructor; each call gives a new factory.
   */
  public static  SolsaBexDetailArticlesUseCaseFactory create(AppModule module,
      Provider<VolumeSoldForArticleAndClientRepository> repositoryProvider) {
    return new SolsaBexDetailArticlesUseCaseFactory(module, repositoryProvider);
  }

  public static SolsaBexDetailArticlesUseCase provideSolsaBexDetailArticlesUseCase(
      AppModule instance, VolumeSoldForArticleAndClientRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSolsaBexDetailArticlesUseCase(repository));
  }
}
