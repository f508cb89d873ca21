/*
 * Supplies an AuthRouterInterceptor built by the static NetworkModule.provideAuthNetworkClient
 * from a CredencialesRepository, a BasicAuthInterceptor and a BearerAuthInterceptor. It holds one
 * provider for each input and resolves all of them on every get(). It then passes them in that
 * fixed order to provideInstance, which null-checks what the module returns.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.repositories.CredencialesRepository;
import com.fenmelor.pic.network.AuthRouterInterceptor;
import com.fenmelor.pic.network.BasicAuthInterceptor;
import com.fenmelor.pic.network.BearerAuthInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes the same inputs and yields the same type as BearerNetworkClientFactory. The two differ
 * only in the NetworkModule method they call, so check which factory is bound wherever an
 * AuthRouterInterceptor is needed.
 */
public final class AuthNetworkClientFactory implements Factory<AuthRouterInterceptor> {
  public final Provider<CredencialesRepository> credentialsRepositoryProvider;

  public final Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

  public final Provider<BearerAuthInterceptor> bearerInterceptorProvider;

  public AuthNetworkClientFactory(Provider<CredencialesRepository> credentialsRepositoryProvider,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<BearerAuthInterceptor> bearerInterceptorProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    this.bearerInterceptorProvider = bearerInterceptorProvider;
  }

  public static AuthNetworkClientFactory create(
      Provider<CredencialesRepository> credentialsRepositoryProvider,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<BearerAuthInterceptor> bearerInterceptorProvider) {
    return new AuthNetworkClientFactory(credentialsRepositoryProvider,basicAuthInterceptorProvider,bearerInterceptorProvider);
  }

  public static AuthRouterInterceptor provideInstance(
      CredencialesRepository credencialesRepository, BasicAuthInterceptor basicAuthInterceptor,
      BearerAuthInterceptor bearerAuthInterceptor) {
    // The module call receives the credentials repository first and the two interceptors after it.
    // A null return becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAuthNetworkClient(credencialesRepository, basicAuthInterceptor, bearerAuthInterceptor));  }

  @Override
  public AuthRouterInterceptor get() {
    // Resolves the credentials, basic and bearer providers left to right, then delegates to
    // provideInstance.
    return provideInstance(credentialsRepositoryProvider.get(),basicAuthInterceptorProvider.get(),bearerInterceptorProvider.get());
  }
}
