/*
 * Supplies a NotificationRepository by asking the stored AppModule on each get(). No other
 * dependencies are involved.
 */
package com.fenmelor.pic.di;

import app.dao.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies beyond AppModule. The repository comes from provideNotificationsDao.
 */
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  public final AppModule module;

  public NotificationRepositoryFactory(AppModule module) {
    this.module = module;
  }

  public static NotificationRepositoryFactory create(AppModule module) {
    return new NotificationRepositoryFactory(module);
  }

  public static NotificationRepository provideNotificationRepository(AppModule module) {
    // The module method called is provideNotificationsDao. Its result is returned as a
    // NotificationRepository once it has passed the null check.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationsDao());
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module);
  }
}
