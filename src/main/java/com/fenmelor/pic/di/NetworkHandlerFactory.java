/*
 * Supplies an AuthErrorHandler built from a CredencialesRepository. This factory holds no
 * AppModule. It calls the static NetworkModule.provideAuthErrorHandler, so no module instance is
 * needed to create or use it.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.repositories.CredencialesRepository;
import com.fenmelor.pic.network.handler.AuthErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkHandlerFactory implements Factory<AuthErrorHandler> {
  public final Provider<CredencialesRepository> credentialsProvider;

  public NetworkHandlerFactory(Provider<CredencialesRepository> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static NetworkHandlerFactory create(Provider<CredencialesRepository> credentialsProvider) {
    return new NetworkHandlerFactory(credentialsProvider);
  }

  /**
   * Forwards the credentials unchanged and throws NullPointerException if NetworkModule returns
   * null.
   */
  public static AuthErrorHandler provideNetworkHandler(CredencialesRepository credentials) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAuthErrorHandler(credentials));
  }

  @Override
  public AuthErrorHandler get() {
    return provideNetworkHandler(credentialsProvider.get());
  }
}
