/*
 * Holds an AppModule and two providers. On each get() it resolves the service, then the DAO, and
 * passes both through newInstance to provideVolumeSoldForArticleAndClientSource. The result type
 * lives in app.repository, while the DAO comes from the cmqaxum2 package.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.VolumeSoldForArticleAndClientDAO;
import app.repository.VolumeSoldForArticleAndClientRepository;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds VolumeSoldForArticleAndClientRepository from the remote service and the
 * VolumeSoldForArticleAndClientDAO type that ConfigFactory4 returns.
 */
public final class SummaryFactory implements dagger.internal.Factory<VolumeSoldForArticleAndClientRepository> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> axPicServiceProvider;

  public final Provider<VolumeSoldForArticleAndClientDAO> volumeSoldForArticleAndClientDAOProvider;

  /**
   * Stores references only; the DAO provider is not asked until get().
   */
  public SummaryFactory(AppModule module, Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<VolumeSoldForArticleAndClientDAO> volumeSoldForArticleAndClientDAOProvider) {
    this.module = module;
    this.axPicServiceProvider = axPicServiceProvider;
    this.volumeSoldForArticleAndClientDAOProvider = volumeSoldForArticleAndClientDAOProvider;
  }

  public static SummaryFactory create(AppModule module,
      Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<VolumeSoldForArticleAndClientDAO> volumeSoldForArticleAndClientDAOProvider) {
    return new SummaryFactory(module, axPicServiceProvider, volumeSoldForArticleAndClientDAOProvider);
  }

  public static VolumeSoldForArticleAndClientRepository newInstance(AppModule module,
      AxPicServiceDPlus axPicService,
      VolumeSoldForArticleAndClientDAO volumeSoldForArticleAndClientDAO) {
    // Service first, DAO second, as the module method declares; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVolumeSoldForArticleAndClientSource(axPicService, volumeSoldForArticleAndClientDAO));
  }

  @Override
  public VolumeSoldForArticleAndClientRepository get() {
    // Both providers are asked again on each call, so the factory adds no caching of its own.
    return newInstance(module, axPicServiceProvider.get(), volumeSoldForArticleAndClientDAOProvider.get());
  }
}
