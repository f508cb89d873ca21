/*
 * Supplies a LostNotificationsMapper by calling provideLostNotificationsMapper on the stored
 * AppModule; it needs no other dependencies.
 */
package com.fenmelor.pic.di;

import notification.mapping.LostNotificationsMapper;

public final class RepositoryProvider implements dagger.internal.Factory<LostNotificationsMapper> {
  public final AppModule component;

  public RepositoryProvider(AppModule component) {
    this.component = component;
  }

  public static RepositoryProvider create(AppModule component) {
    return new RepositoryProvider(component);
  }

  public static LostNotificationsMapper provideLostNotificationsMapper(AppModule component) {
    // Dagger's check makes a null mapper from the module fail at once with a NullPointerException
    // instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideLostNotificationsMapper());
  }

  @Override
  public LostNotificationsMapper get() {
    return provideLostNotificationsMapper(component);
  }
}
