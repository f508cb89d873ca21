/*
 * Builds NotVendorUpdateRunner through AppModule from seven dependencies: NotVendorClientsSource,
 * NotVendorUpdateLocal, NotVendorUpdateRemote, NotVendorUpdateListener, NotVendorDBCleaner2,
 * Initializer and ClienteRepository. The constructor and create store the Providers without
 * resolving any of them. get() resolves all seven in parameter order and hands them to
 * provideNotVendorUpdater, whose null check turns a null runner into a NullPointerException.
 * Because no result is cached, two get() calls give two module calls with freshly resolved inputs.
 */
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

public final class NotVendorUpdateUseCaseFactory implements Factory<NotVendorUpdateRunner> {
  public final AppModule module;

  /**
   * SyncUseCaseFactory returns this same NotVendorClientsSource type.
   */
  public final Provider<NotVendorClientsSource> notVendorClientsSourceProvider;

  public final Provider<NotVendorUpdateLocal> notVendorUpdateLocalProvider;

  public final Provider<NotVendorUpdateRemote> notVendorUpdateRemoteProvider;

  public final Provider<NotVendorUpdateListener> notVendorUpdateListenerProvider;

  /**
   * Typed to NotVendorDBCleaner2; its values reach the module as notVendorDBCleaner.
   */
  public final Provider<NotVendorDBCleaner2> notVendorDBCleanerProvider;

  public final Provider<Initializer> initializerProvider;

  public final Provider<ClienteRepository> clienteRepositoryProvider;

  public NotVendorUpdateUseCaseFactory(AppModule module,
      Provider<NotVendorClientsSource> notVendorClientsSourceProvider,
      Provider<NotVendorUpdateLocal> notVendorUpdateLocalProvider,
      Provider<NotVendorUpdateRemote> notVendorUpdateRemoteProvider,
      Provider<NotVendorUpdateListener> notVendorUpdateListenerProvider,
      Provider<NotVendorDBCleaner2> notVendorDBCleanerProvider,
      Provider<Initializer> initializerProvider,
      Provider<ClienteRepository> clienteRepositoryProvider) {
    // Fields are assigned as given, with no null checks, so a null Provider shows up only when
    // get() calls it.
    this.module = module;
    this.notVendorClientsSourceProvider = notVendorClientsSourceProvider;
    this.notVendorUpdateLocalProvider = notVendorUpdateLocalProvider;
    this.notVendorUpdateRemoteProvider = notVendorUpdateRemoteProvider;
    this.notVendorUpdateListenerProvider = notVendorUpdateListenerProvider;
    this.notVendorDBCleanerProvider = notVendorDBCleanerProvider;
    this.initializerProvider = initializerProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
  }

  @Override
  public NotVendorUpdateRunner get() {
    // The seven Provider calls run left to right; if one throws, the later Providers and the
    // module are not called, so a partial set of inputs never reaches the module.
    return provideNotVendorUpdater(module, notVendorClientsSourceProvider.get(), notVendorUpdateLocalProvider.get(), notVendorUpdateRemoteProvider.get(), notVendorUpdateListenerProvider.get(), notVendorDBCleanerProvider.get(), initializerProvider.get(), clienteRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; each call yields a distinct factory instance.
   */
  public static  NotVendorUpdateUseCaseFactory create(AppModule module,
      Provider<NotVendorClientsSource> notVendorClientsSourceProvider,
      Provider<NotVendorUpdateLocal> notVendorUpdateLocalProvider,
      Provider<NotVendorUpdateRemote> notVendorUpdateRemoteProvider,
      Provider<NotVendorUpdateListener> notVendorUpdateListenerProvider,
      Provider<NotVendorDBCleaner2> notVendorDBCleanerProvider,
      Provider<Initializer> initializerProvider,
      Provider<ClienteRepository> clienteRepositoryProvider) {
    return new NotVendorUpdateUseCaseFactory(module, notVendorClientsSourceProvider, notVendorUpdateLocalProvider, notVendorUpdateRemoteProvider, notVendorUpdateListenerProvider, notVendorDBCleanerProvider, initializerProvider, clienteRepositoryProvider);
  }

  /**
   * Static, so the module call and its null check can run without a factory; get() is this method
   * fed by the Providers.
   */
  public static NotVendorUpdateRunner provideNotVendorUpdater(AppModule instance,
      NotVendorClientsSource notVendorClientsSource, NotVendorUpdateLocal notVendorUpdateLocal,
      NotVendorUpdateRemote notVendorUpdateRemote, NotVendorUpdateListener notVendorUpdateListener,
      NotVendorDBCleaner2 notVendorDBCleaner, Initializer initializer, ClienteRepository clienteRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotVendorUpdater(notVendorClientsSource, notVendorUpdateLocal, notVendorUpdateRemote, notVendorUpdateListener, notVendorDBCleaner, initializer, clienteRepository));
  }
}
