/*
 * Supplies a TokenRefreshHandler from the static NetworkModule.provideTokenRefreshHandler. The
 * factory has no fields, so create() returns one shared instance.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.handler.TokenRefreshHandler;

public final class NetworkHandlerAltProvider implements dagger.internal.Factory<TokenRefreshHandler> {
  @Override
  public TokenRefreshHandler get() {
    return provideNetworkHandlerAlt();
  }

  public static NetworkHandlerAltProvider create() {
    return InstanceHolder.getInstance();
  }

  public static TokenRefreshHandler provideNetworkHandlerAlt() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideTokenRefreshHandler());
  }

  /**
   * The nested holder class is initialized on first access, so INSTANCE is built once, on first
   * use, under the JVM's class-initialization lock.
   */
  public static final class InstanceHolder {
    public static final NetworkHandlerAltProvider INSTANCE = new NetworkHandlerAltProvider();

    public static NetworkHandlerAltProvider getInstance() {
      return INSTANCE;
    }
  }
}
