/*
 * Builds ProductivityRepository2 by passing five dependencies to the held AppModule's
 * provideProductivityMonthlySource: the remote AxPicServiceDPlus, app preferences, login data, a
 * ResponseParser and ProductivityMonthlyClientStore. The providers are stored at construction and
 * resolved together on each get(), which delegates to the static newInstance. newInstance can also
 * be called directly with built dependencies, bypassing the providers.
 */
package com.fenmelor.pic.di;

import app.productivity2.ProductivityMonthlyClientStore;
import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import com.fenmelor.pic.data.productivity.ProductivityRepository2;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import com.fenmelor.pic.util.ResponseParser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The supplied type comes from com.fenmelor.pic.data.productivity, not from the app.productivity2
 * package where the client store lives.
 */
public final class ProductivityFactory implements dagger.internal.Factory<ProductivityRepository2> {
  public final AppModule module;

  public final Provider<AxPicServiceDPlus> axPicServiceProvider;

  public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * The same ResponseParser type that CoverageFactory consumes.
   */
  public final Provider<ResponseParser> responseParserProvider;

  public final Provider<ProductivityMonthlyClientStore> productivityMonthlyClientStoreProvider;

  /**
   * Stores the module and the providers; nothing is resolved or validated here.
   */
  public ProductivityFactory(AppModule module,
      Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ResponseParser> responseParserProvider,
      Provider<ProductivityMonthlyClientStore> productivityMonthlyClientStoreProvider) {
    this.module = module;
    this.axPicServiceProvider = axPicServiceProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.responseParserProvider = responseParserProvider;
    this.productivityMonthlyClientStoreProvider = productivityMonthlyClientStoreProvider;
  }

  public static ProductivityFactory create(AppModule module,
      Provider<AxPicServiceDPlus> axPicServiceProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ResponseParser> responseParserProvider,
      Provider<ProductivityMonthlyClientStore> productivityMonthlyClientStoreProvider) {
    return new ProductivityFactory(module, axPicServiceProvider, appPreferencesRepositoryProvider, loginRepositoryProvider, responseParserProvider, productivityMonthlyClientStoreProvider);
  }

  public static ProductivityRepository2 newInstance(AppModule module,
      AxPicServiceDPlus axPicService, AppPreferencesRepository appPreferencesRepository,
      LoginRepository loginRepository, ResponseParser responseParser,
      ProductivityMonthlyClientStore productivityMonthlyClientStore) {
    // The module method is named for a monthly source, while the result is
    // ProductivityRepository2. Arguments go in this order: service, preferences, login, parser,
    // store. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProductivityMonthlySource(axPicService, appPreferencesRepository, loginRepository, responseParser, productivityMonthlyClientStore));
  }

  @Override
  public ProductivityRepository2 get() {
    // Providers are resolved left to right, once each per call.
    return newInstance(module, axPicServiceProvider.get(), appPreferencesRepositoryProvider.get(), loginRepositoryProvider.get(), responseParserProvider.get(), productivityMonthlyClientStoreProvider.get());
  }
}
