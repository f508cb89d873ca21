package com.fenmelor.pic.di;

import app.repository2.ClienteRepository;
import app.repository2.Initializer;
import app.repository2.NotVendorClientsSource;
import app.repository2.NotVendorUpdateListener;
import app.repository2.NotVendorUpdateLocal;
import app.repository2.NotVendorUpdateRemote;
import com.fenmelor.pic.update.notVendor.NotVendorDBCleaner2;
import com.fenmelor.pic.update.notVendor.NotVendorUpdateRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles NotVendorUpdateRunner from seven collaborators. Its NotVendorClientsSource is the type
 * SyncUseCaseFactory returns.
 */
public final class NotVendorUpdateUseCaseFactory implements Factory<NotVendorUpdateRunner> {
  public final AppModule module;

  public final Provider<NotVendorClientsSource> vendorSyncUseCaseProvider;

  public final Provider<NotVendorUpdateLocal> vendorRepositoryProvider;

  public final Provider<NotVendorUpdateRemote> vendorConfigProvider;

  public final Provider<NotVendorUpdateListener> vendorPreferencesProvider;

  public final Provider<NotVendorDBCleaner2> vendorCleanerProvider;

  public final Provider<Initializer> vendorRetrieverProvider;

  public final Provider<ClienteRepository> vendorNotifierProvider;

  public NotVendorUpdateUseCaseFactory(AppModule module,
      Provider<NotVendorClientsSource> vendorSyncUseCaseProvider,
      Provider<NotVendorUpdateLocal> vendorRepositoryProvider,
      Provider<NotVendorUpdateRemote> vendorConfigProvider,
      Provider<NotVendorUpdateListener> vendorPreferencesProvider,
      Provider<NotVendorDBCleaner2> vendorCleanerProvider,
      Provider<Initializer> vendorRetrieverProvider,
      Provider<ClienteRepository> vendorNotifierProvider) {
    this.module = module;
    this.vendorSyncUseCaseProvider = vendorSyncUseCaseProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.vendorConfigProvider = vendorConfigProvider;
    this.vendorPreferencesProvider = vendorPreferencesProvider;
    this.vendorCleanerProvider = vendorCleanerProvider;
    this.vendorRetrieverProvider = vendorRetrieverProvider;
    this.vendorNotifierProvider = vendorNotifierProvider;
  }

  @Override
  public NotVendorUpdateRunner get() {
    // All seven providers resolve on every get(), left to right, before the module call. If any
    // throws, the later ones never run and no runner is built.
    return provideNotVendorUpdater(module, vendorSyncUseCaseProvider.get(), vendorRepositoryProvider.get(), vendorConfigProvider.get(), vendorPreferencesProvider.get(), vendorCleanerProvider.get(), vendorRetrieverProvider.get(), vendorNotifierProvider.get());
  }

  public static  NotVendorUpdateUseCaseFactory create(AppModule module,
      Provider<NotVendorClientsSource> vendorSyncUseCaseProvider,
      Provider<NotVendorUpdateLocal> vendorRepositoryProvider,
      Provider<NotVendorUpdateRemote> vendorConfigProvider,
      Provider<NotVendorUpdateListener> vendorPreferencesProvider,
      Provider<NotVendorDBCleaner2> vendorCleanerProvider,
      Provider<Initializer> vendorRetrieverProvider,
      Provider<ClienteRepository> vendorNotifierProvider) {
    return new NotVendorUpdateUseCaseFactory(module, vendorSyncUseCaseProvider, vendorRepositoryProvider, vendorConfigProvider, vendorPreferencesProvider, vendorCleanerProvider, vendorRetrieverProvider, vendorNotifierProvider);
  }

  /**
   * The parameter order is the contract with provideNotVendorUpdater. All seven types differ, so a
   * reorder that breaks it fails at compile time rather than at runtime.
   */
  public static NotVendorUpdateRunner provideNotVendorUpdater(AppModule instance,
      NotVendorClientsSource vendorSyncUseCase, NotVendorUpdateLocal vendorRepository,
      NotVendorUpdateRemote vendorConfig, NotVendorUpdateListener vendorPreferences,
      NotVendorDBCleaner2 vendorCleaner, Initializer vendorRetriever, ClienteRepository vendorNotifier) {
    // A null runner from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotVendorUpdater(vendorSyncUseCase, vendorRepository, vendorConfig, vendorPreferences, vendorCleaner, vendorRetriever, vendorNotifier));
  }
}
