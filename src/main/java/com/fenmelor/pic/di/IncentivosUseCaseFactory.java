package com.fenmelor.pic.di;

import app.rewards.repository.PlusPointAwardRepository;
import app.rewards.repository.PointAwardRepository;
import app.rewards.repository.RewardCampaignGroupRepository;
import app.rewards.repository.RewardCampaignRepository;
import app.rewards.repository.RewardProgressRepository;
import com.fenmelor.pic.update.incentivos.IncentivosDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an IncentivosDownloader by calling provideIncentivosUpdater on the AppModule
 * instance. Nothing is cached here: every get() asks all six providers again and calls the module
 * method again.
 */
public final class IncentivosUseCaseFactory implements Factory<IncentivosDownloader> {
  public final AppModule module;

  public final Provider<RewardCampaignGroupRepository> repositoryProvider;

  public final Provider<RewardCampaignRepository> sessionProvider;

  public final Provider<PointAwardRepository> preferencesProvider;

  public final Provider<PlusPointAwardRepository> networkProvider;

  public final Provider<RewardProgressRepository> ruleProvider;

  /**
   * The provider field names do not match their types; this one yields updaterutils.UpdaterUtils. Go by the
   * type parameter when rewiring.
   */
  public final Provider<updaterutils.UpdaterUtils> analyticsProvider;

  public IncentivosUseCaseFactory(
      AppModule module,
      Provider<RewardCampaignGroupRepository> repositoryProvider,
      Provider<RewardCampaignRepository> sessionProvider,
      Provider<PointAwardRepository> preferencesProvider,
      Provider<PlusPointAwardRepository> networkProvider,
      Provider<RewardProgressRepository> ruleProvider,
      Provider<updaterutils.UpdaterUtils> analyticsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.ruleProvider = ruleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static IncentivosUseCaseFactory create(
      AppModule module,
      Provider<RewardCampaignGroupRepository> repositoryProvider,
      Provider<RewardCampaignRepository> sessionProvider,
      Provider<PointAwardRepository> preferencesProvider,
      Provider<PlusPointAwardRepository> networkProvider,
      Provider<RewardProgressRepository> ruleProvider,
      Provider<updaterutils.UpdaterUtils> analyticsProvider) {
    return new IncentivosUseCaseFactory(
        module, repositoryProvider, sessionProvider, preferencesProvider, networkProvider, ruleProvider, analyticsProvider);
  }

  public static IncentivosDownloader provideIncentivos(AppModule module,
      RewardCampaignGroupRepository repository, RewardCampaignRepository session,
      PointAwardRepository preferences, PlusPointAwardRepository network,
      RewardProgressRepository rule, updaterutils.UpdaterUtils analytics) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the injected class.
    return Preconditions.checkNotNullFromProvides(module.provideIncentivosUpdater(repository, session, preferences, network, rule, analytics));
  }

  @Override
  public IncentivosDownloader get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order on
    // every call.
    return provideIncentivos(module, repositoryProvider.get(), sessionProvider.get(), preferencesProvider.get(), networkProvider.get(), ruleProvider.get(), analyticsProvider.get());
  }
}
