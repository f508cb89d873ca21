/*
 * Creates GarneTorViewModel objects for the dependency-injection graph from three repositories and
 * five use cases. get pulls one value from each stored Provider and passes them to newInstance,
 * which calls the view model constructor in a fixed argument order. create is a static way to
 * build the factory from the same eight Providers, and newInstance can be called directly when the
 * dependencies are already at hand, skipping the Providers entirely.
 */
package com.fenmelor.pic.cmqaxum2.garnetor;

import com.fenmelor.pic.domain.GetCoberturasNoManualUseCase;
import com.fenmelor.pic.domain.ProfilePdvUseCase;
import com.fenmelor.pic.domain.SaveVolumenCoberturaFocoUseCase;
import com.fenmelor.pic.domain.VolumenUseCase;
import com.fenmelor.pic.domain.focos.FocosUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository2.AppPreferencesRepository;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductVolumenRepository2;

/**
 * Supplies GarneTorViewModel instances. Each of the eight dependencies comes from its own
 * Provider. Whether an instance is shared or fresh is decided by those providers, not by this
 * class.
 */
public final class GarneTorViewModelFactory implements Factory<GarneTorViewModel> {
  /**
   * The eight Provider fields follow the view model constructor's parameter order; they are final
   * and set once in the constructor.
   */
  public final Provider<GroupProductVolumenRepository2> repositoryProvider;

  public final Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public final Provider<VolumenUseCase> volumenUseCaseProvider;

  public final Provider<SaveVolumenCoberturaFocoUseCase> saveVolumenCoberturaFocoUseCaseProvider;

  public final Provider<GetCoberturasNoManualUseCase> getCoberturasNoManualUseCaseProvider;

  public final Provider<FocosUseCase> focosUseCaseProvider;

  public final Provider<ProfilePdvUseCase> profilePdvUseCaseProvider;

  /**
   * Stores each Provider as given without calling it, so no dependency is resolved until get runs;
   * nothing here checks for null, so a null Provider only fails later inside get.
   */
  public GarneTorViewModelFactory(
      Provider<GroupProductVolumenRepository2> repositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<VolumenUseCase> volumenUseCaseProvider,
      Provider<SaveVolumenCoberturaFocoUseCase> saveVolumenCoberturaFocoUseCaseProvider,
      Provider<GetCoberturasNoManualUseCase> getCoberturasNoManualUseCaseProvider,
      Provider<FocosUseCase> focosUseCaseProvider,
      Provider<ProfilePdvUseCase> profilePdvUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.groupProductCoberturaRepositoryProvider = groupProductCoberturaRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.volumenUseCaseProvider = volumenUseCaseProvider;
    this.saveVolumenCoberturaFocoUseCaseProvider = saveVolumenCoberturaFocoUseCaseProvider;
    this.getCoberturasNoManualUseCaseProvider = getCoberturasNoManualUseCaseProvider;
    this.focosUseCaseProvider = focosUseCaseProvider;
    this.profilePdvUseCaseProvider = profilePdvUseCaseProvider;
  }

  @Override
  public GarneTorViewModel get() {
    // Calls get on every Provider once per invocation, in parameter order from the volumen
    // repository to ProfilePdvUseCase, then builds a new view model from the results through
    // newInstance.
    return newInstance(repositoryProvider.get(), groupProductCoberturaRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), volumenUseCaseProvider.get(), saveVolumenCoberturaFocoUseCaseProvider.get(), getCoberturasNoManualUseCaseProvider.get(), focosUseCaseProvider.get(), profilePdvUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor with the same eight Providers in the same order; each call
   * returns a new factory.
   */
  public static GarneTorViewModelFactory create(
      Provider<GroupProductVolumenRepository2> repositoryProvider,
      Provider<GroupProductCoberturaRepository2> groupProductCoberturaRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<VolumenUseCase> volumenUseCaseProvider,
      Provider<SaveVolumenCoberturaFocoUseCase> saveVolumenCoberturaFocoUseCaseProvider,
      Provider<GetCoberturasNoManualUseCase> getCoberturasNoManualUseCaseProvider,
      Provider<FocosUseCase> focosUseCaseProvider,
      Provider<ProfilePdvUseCase> profilePdvUseCaseProvider) {
    return new GarneTorViewModelFactory(repositoryProvider, groupProductCoberturaRepositoryProvider, appPreferencesRepositoryProvider, volumenUseCaseProvider, saveVolumenCoberturaFocoUseCaseProvider, getCoberturasNoManualUseCaseProvider, focosUseCaseProvider, profilePdvUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready dependencies; get delegates here, so a change to the
   * view model constructor's parameters has to be matched in this call, in get and in create.
   */
  public static GarneTorViewModel newInstance(
      GroupProductVolumenRepository2 repository, GroupProductCoberturaRepository2 groupProductCoberturaRepository,
      AppPreferencesRepository appPreferencesRepository, VolumenUseCase volumenUseCase,
      SaveVolumenCoberturaFocoUseCase saveVolumenCoberturaFocoUseCase,
      GetCoberturasNoManualUseCase getCoberturasNoManualUseCase, FocosUseCase focosUseCase,
      ProfilePdvUseCase profilePdvUseCase) {
    return new GarneTorViewModel(repository, groupProductCoberturaRepository, appPreferencesRepository, volumenUseCase, saveVolumenCoberturaFocoUseCase, getCoberturasNoManualUseCase, focosUseCase, profilePdvUseCase);
  }
}
