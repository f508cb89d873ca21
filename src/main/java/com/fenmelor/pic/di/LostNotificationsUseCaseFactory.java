/*
 * Supplies a PendingItemRepository, the type bound here, by combining a
 * NotiserviceLostNotificationsService, a LostNotificationsMapper and a NotificationRepository in
 * AppModule.provideNotificationsSource. The providers are resolved on each get() in that order.
 * provideInstance calls the module and throws if the module returns null.
 */
package com.fenmelor.pic.di;

import app.dao.NotificationRepository;
import app.repository2.PendingItemRepository;
import com.fenmelor.pic.services.NotiserviceLostNotificationsService;
import notification.mapping.LostNotificationsMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LostNotificationsUseCaseFactory implements Factory<PendingItemRepository> {
  public final AppModule module;

  /**
   * Service provider, passed first.
   */
  public final Provider<NotiserviceLostNotificationsService> lostNotificationsServiceProvider;

  /**
   * Supplies the LostNotificationsMapper, which is passed second.
   */
  public final Provider<LostNotificationsMapper> lostNotificationsMapperProvider;

  /**
   * Holds a NotificationRepository, despite the name lostRepositoryProvider. It is passed third,
   * as notificationRepository.
   */
  public final Provider<NotificationRepository> lostRepositoryProvider;

  public LostNotificationsUseCaseFactory(AppModule module,
      Provider<NotiserviceLostNotificationsService> lostNotificationsServiceProvider,
      Provider<LostNotificationsMapper> lostNotificationsMapperProvider,
      Provider<NotificationRepository> lostRepositoryProvider) {
    this.module = module;
    this.lostNotificationsServiceProvider = lostNotificationsServiceProvider;
    this.lostNotificationsMapperProvider = lostNotificationsMapperProvider;
    this.lostRepositoryProvider = lostRepositoryProvider;
  }

  public static LostNotificationsUseCaseFactory create(AppModule module,
      Provider<NotiserviceLostNotificationsService> lostNotificationsServiceProvider,
      Provider<LostNotificationsMapper> lostNotificationsMapperProvider,
      Provider<NotificationRepository> lostRepositoryProvider) {
    return new LostNotificationsUseCaseFactory(module,lostNotificationsServiceProvider,lostNotificationsMapperProvider,lostRepositoryProvider);
  }

  public static PendingItemRepository provideInstance(AppModule module,
      NotiserviceLostNotificationsService lostNotificationsService,
      LostNotificationsMapper lostNotificationsMapper,
      NotificationRepository notificationRepository) {
    // The output type, PendingItemRepository, does not match the module method's name. Callers ask
    // Dagger for PendingItemRepository to reach this factory.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationsSource(lostNotificationsService, lostNotificationsMapper, notificationRepository));  }

  @Override
  public PendingItemRepository get() {
    // Resolves service, mapper and repository left to right on every call.
    return provideInstance(module, lostNotificationsServiceProvider.get(),lostNotificationsMapperProvider.get(),lostRepositoryProvider.get());
  }
}
