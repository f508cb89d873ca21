/*
 * Supplies an AuthRouterInterceptor through the static NetworkModule.provideBearerNetworkClient.
 * Its inputs are the same three as AuthNetworkClientFactory's: a CredencialesRepository, a basic
 * interceptor and a bearer interceptor. Each get() resolves the three providers and passes them to
 * provideInstance. That method calls the module and throws if the module returns null.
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
 * Its field list and output type match AuthNetworkClientFactory exactly. The only difference is
 * provideBearerNetworkClient, so renaming either module method means updating the matching
 * factory.
 */
public final class BearerNetworkClientFactory implements Factory<AuthRouterInterceptor> {
  public final Provider<CredencialesRepository> credentialsRepositoryProvider;

  public final Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;

  public final Provider<BearerAuthInterceptor> bearerInterceptorProvider;

  public BearerNetworkClientFactory(Provider<CredencialesRepository> credentialsRepositoryProvider,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<BearerAuthInterceptor> bearerInterceptorProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.basicAuthInterceptorProvider = basicAuthInterceptorProvider;
    this.bearerInterceptorProvider = bearerInterceptorProvider;
  }

  public static BearerNetworkClientFactory create(
      Provider<CredencialesRepository> credentialsRepositoryProvider,
      Provider<BasicAuthInterceptor> basicAuthInterceptorProvider,
      Provider<BearerAuthInterceptor> bearerInterceptorProvider) {
    return new BearerNetworkClientFactory(credentialsRepositoryProvider,basicAuthInterceptorProvider,bearerInterceptorProvider);
  }

  public static AuthRouterInterceptor provideInstance(
      CredencialesRepository credencialesRepository, BasicAuthInterceptor basicAuthInterceptor,
      BearerAuthInterceptor bearerAuthInterceptor) {
    // Static module call, so no module instance is needed. The null check turns a null return into
    // a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideBearerNetworkClient(credencialesRepository, basicAuthInterceptor, bearerAuthInterceptor));  }

  @Override
  public AuthRouterInterceptor get() {
    // Each call fetches all three dependencies again in declared order before building.
    return provideInstance(credentialsRepositoryProvider.get(),basicAuthInterceptorProvider.get(),bearerInterceptorProvider.get());
  }
}
