/*
 * Creates ObviRelDetailViewModel instances for Dagger. On each get call it resolves both use case
 * providers and passes the results, in the same order, through newInstance to the constructor.
 * create wraps the two providers in a factory; newInstance skips providers entirely.
 */
package com.fenmelor.pic.bees.detail;

import com.fenmelor.pic.domain.bees.BeesClientsDigitalizationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ObviRelDetailViewModel, taking two providers of the same use case type.
 */
public final class ObviRelDetailViewModelFactory implements Factory<ObviRelDetailViewModel> {
  public final Provider<BeesClientsDigitalizationUseCase> clientsDigitalizationUseCaseProvider;

  /**
   * Separate from the first provider; whether both yield the same instance depends on how the
   * binding is scoped, not on this class.
   */
  public final Provider<BeesClientsDigitalizationUseCase> secondClientsDigitalizationUseCaseProvider;

  public ObviRelDetailViewModelFactory(
      Provider<BeesClientsDigitalizationUseCase> clientsDigitalizationUseCaseProvider,
      Provider<BeesClientsDigitalizationUseCase> secondClientsDigitalizationUseCaseProvider) {
    this.clientsDigitalizationUseCaseProvider = clientsDigitalizationUseCaseProvider;
    this.secondClientsDigitalizationUseCaseProvider = secondClientsDigitalizationUseCaseProvider;
  }

  @Override
  public ObviRelDetailViewModel get() {
    // Order matters because both parameters share a type: swapping the providers would still
    // compile and would silently swap their roles.
    return newInstance(clientsDigitalizationUseCaseProvider.get(), secondClientsDigitalizationUseCaseProvider.get());
  }

  public static ObviRelDetailViewModelFactory create(
      Provider<BeesClientsDigitalizationUseCase> clientsDigitalizationUseCaseProvider,
      Provider<BeesClientsDigitalizationUseCase> secondClientsDigitalizationUseCaseProvider) {
    return new ObviRelDetailViewModelFactory(clientsDigitalizationUseCaseProvider, secondClientsDigitalizationUseCaseProvider);
  }

  public static ObviRelDetailViewModel newInstance(
      BeesClientsDigitalizationUseCase clientsDigitalizationUseCase,
      BeesClientsDigitalizationUseCase secondClientsDigitalizationUseCase) {
    return new ObviRelDetailViewModel(clientsDigitalizationUseCase, secondClientsDigitalizationUseCase);
  }
}
