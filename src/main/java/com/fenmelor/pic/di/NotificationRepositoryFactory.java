package com.fenmelor.pic.di;

import app.dao.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies beyond AppComponent. The repository comes from provideNotificationsDao.
 */
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  public final AppComponent module;

  public NotificationRepositoryFactory(AppComponent module) {
    this.module = module;
  }

  public static NotificationRepositoryFactory create(AppComponent module) {
    return new NotificationRepositoryFactory(module);
  }

  public static NotificationRepository provideNotificationRepository(AppComponent module) {
    // A null from provideNotificationsDao throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationsDao());
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module);
  }
}
