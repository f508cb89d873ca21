package com.fenmelor.pic.di;

import com.fenmelor.pic.data.repositories.CredencialesRepository;
import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.network.BasicAuthInterceptor;
import com.fenmelor.pic.network.BearerAuthInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AuthRouterInterceptor through the static NetworkModule.provideBearerNetworkClient, so
 * it holds no module instance.
 */
public final class BearerNetworkClientFactory implements Factory<AuthRouterInterceptor> {
  public final Provider<CredencialesRepository> credentialsRepositoryProvider;

  /**
   * Named networkConfigProvider, but it supplies the BasicAuthInterceptor, which is passed second.
   */
  public final Provider<BasicAuthInterceptor> networkConfigProvider;

  public final Provider<BearerAuthInterceptor> bearerInterceptorProvider;

  public BearerNetworkClientFactory(Provider<CredencialesRepository> credentialsRepositoryProvider,
      Provider<BasicAuthInterceptor> networkConfigProvider,
      Provider<BearerAuthInterceptor> bearerInterceptorProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.bearerInterceptorProvider = bearerInterceptorProvider;
  }

  public static BearerNetworkClientFactory create(
      Provider<CredencialesRepository> credentialsRepositoryProvider,
      Provider<BasicAuthInterceptor> networkConfigProvider,
      Provider<BearerAuthInterceptor> bearerInterceptorProvider) {
    return new BearerNetworkClientFactory(credentialsRepositoryProvider,networkConfigProvider,bearerInterceptorProvider);
  }

  public static AuthRouterInterceptor provideInstance(
      CredencialesRepository credencialesRepository, BasicAuthInterceptor basicAuthInterceptor,
      BearerAuthInterceptor bearerAuthInterceptor) {
    // Takes the same inputs as AuthNetworkClientFactory but calls a different NetworkModule
    // method. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideBearerNetworkClient(credencialesRepository, basicAuthInterceptor, bearerAuthInterceptor));  }

  @Override
  public AuthRouterInterceptor get() {
    // Credentials, basic and bearer are resolved in that order on every call.
    return provideInstance(credentialsRepositoryProvider.get(),networkConfigProvider.get(),bearerInterceptorProvider.get());
  }
}
