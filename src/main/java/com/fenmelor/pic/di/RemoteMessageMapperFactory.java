/*
 * Returns the RemoteMessageMapper that the AppModule's argument-free
 * provideNotificationFieldsMapper produces, calling it on each get(). It has no providers, and a
 * null result makes checkNotNullFromProvides throw NullPointerException.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import notification.mapping.RemoteMessageMapper;

public final class RemoteMessageMapperFactory implements Factory<RemoteMessageMapper> {
  public final AppModule component;

  public RemoteMessageMapperFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public RemoteMessageMapper get() {
    return proxyProvideRemoteMessageMapper(component);
  }

  public static RemoteMessageMapperFactory create(AppModule component) {
    return new RemoteMessageMapperFactory(component);
  }

  public static RemoteMessageMapper proxyProvideRemoteMessageMapper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationFieldsMapper());
  }
}
