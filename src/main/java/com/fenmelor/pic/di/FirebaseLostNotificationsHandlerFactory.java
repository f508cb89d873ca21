package com.fenmelor.pic.di;

import app.repository2.PendingItemRepository;
import analytics.AnalyticsTracker;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebasePed360CommandHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.firebaseNotification.FirebaseLostNotificationsHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedNotification;
import firebase.notification.FirebaseNotificationBuilder;

import javax.inject.Provider;

/**
 * Supplies the lost Firebase notifications handler. The component builds it from a notification
 * builder, an analytics tracker, the Ped360 command and planning-updated handlers, and the pending
 * item repository.
 */
public final class FirebaseLostNotificationsHandlerFactory implements dagger.internal.Factory<FirebaseLostNotificationsHandler> {
  public final AppModule component;

  public final Provider<FirebaseNotificationBuilder> lostNotificationsRepository;

  public final Provider<AnalyticsTracker> lostNotificationsService;

  public final Provider<FirebasePed360CommandHandler> ped360Handler;

  public final Provider<FirebasePlanningUpdatedNotification> planningUpdatedHandler;

  public final Provider<PendingItemRepository> notificationsSettings;

  /**
   * The five Providers are kept in the order the component method takes them. The field names do
   * not name the types they hold, so match by type.
   */
  public FirebaseLostNotificationsHandlerFactory(AppModule component,
      Provider<FirebaseNotificationBuilder> lostNotificationsRepository,
      Provider<AnalyticsTracker> lostNotificationsService,
      Provider<FirebasePed360CommandHandler> ped360Handler,
      Provider<FirebasePlanningUpdatedNotification> planningUpdatedHandler,
      Provider<PendingItemRepository> notificationsSettings) {
    this.component = component;
    this.lostNotificationsRepository = lostNotificationsRepository;
    this.lostNotificationsService = lostNotificationsService;
    this.ped360Handler = ped360Handler;
    this.planningUpdatedHandler = planningUpdatedHandler;
    this.notificationsSettings = notificationsSettings;
  }

  public static FirebaseLostNotificationsHandlerFactory create(AppModule component,
      Provider<FirebaseNotificationBuilder> lostNotificationsRepository,
      Provider<AnalyticsTracker> lostNotificationsService,
      Provider<FirebasePed360CommandHandler> ped360Handler,
      Provider<FirebasePlanningUpdatedNotification> planningUpdatedHandler,
      Provider<PendingItemRepository> notificationsSettings) {
    return new FirebaseLostNotificationsHandlerFactory(component, lostNotificationsRepository, lostNotificationsService, ped360Handler, planningUpdatedHandler, notificationsSettings);
  }

  public static FirebaseLostNotificationsHandler provideLostNotificationsHandler(
      AppModule component, FirebaseNotificationBuilder lostNotificationsRepository,
      AnalyticsTracker lostNotificationsService,
      FirebasePed360CommandHandler ped360Handler,
      FirebasePlanningUpdatedNotification planningUpdatedHandler,
      PendingItemRepository notificationsSettings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideFirebaseLostNotificationsHandler(lostNotificationsRepository, lostNotificationsService, ped360Handler, planningUpdatedHandler, notificationsSettings));
  }

  @Override
  public FirebaseLostNotificationsHandler get() {
    // Each call resolves all five Providers, left to right, before the component builds the
    // handler. If one throws, the later ones are not resolved and no handler is built.
    return provideLostNotificationsHandler(component, lostNotificationsRepository.get(), lostNotificationsService.get(), ped360Handler.get(), planningUpdatedHandler.get(), notificationsSettings.get());
  }
}
