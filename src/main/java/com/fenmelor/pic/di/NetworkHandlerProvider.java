/*
 * Returns an ErrorHandler from the static NetworkModule.provideErrorHandler. The factory keeps no
 * state, so it is a single shared instance reached through create().
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.handler.ErrorHandler;

public final class NetworkHandlerProvider implements dagger.internal.Factory<ErrorHandler> {
  @Override
  public ErrorHandler get() {
    return provideNetworkHandler();
  }

  public static NetworkHandlerProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * No module instance is needed because the module method is static. A null result throws.
   */
  public static ErrorHandler provideNetworkHandler() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideErrorHandler());
  }

  public static final class InstanceHolder {
    public static final NetworkHandlerProvider INSTANCE = new NetworkHandlerProvider();

    public static NetworkHandlerProvider getInstance() {
      return INSTANCE;
    }
  }
}
