/*
 * Creates a FirebaseLostNotificationsHandler from five collaborators: a notification builder, an
 * analytics tracker, a FirebasePed360CommandHandler, a FirebasePlanningUpdatedNotification and a
 * PendingItemRepository. Each is held as a Provider next to the AppModule. get() resolves all five
 * and passes them, in that order, to provideLostNotificationsHandler, which calls the module's
 * provideFirebaseLostNotificationsHandler and rejects null. Because the two handler dependencies
 * are also behind Providers, they are not resolved until a handler is requested.
 */
package com.fenmelor.pic.di;

import app.repository2.PendingItemRepository;
import analytics.AnalyticsTracker;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebasePed360CommandHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.firebaseNotification.FirebaseLostNotificationsHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedNotification;
import firebase.notification.FirebaseNotificationBuilder;

import javax.inject.Provider;

public final class FirebaseLostNotificationsHandlerFactory implements dagger.internal.Factory<FirebaseLostNotificationsHandler> {
  /**
   * Module whose provideFirebaseLostNotificationsHandler does the actual construction.
   */
  public final AppModule component;

  public final Provider<FirebaseNotificationBuilder> notificationBuilder;

  public final Provider<AnalyticsTracker> analyticsTracker;

  public final Provider<FirebasePed360CommandHandler> ped360Handler;

  public final Provider<FirebasePlanningUpdatedNotification> planningUpdatedHandler;

  public final Provider<PendingItemRepository> pendingItemRepository;

  /**
   * The five Providers are kept in the order the component method takes them.
   */
  public FirebaseLostNotificationsHandlerFactory(AppModule component,
      Provider<FirebaseNotificationBuilder> notificationBuilder,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<FirebasePed360CommandHandler> ped360Handler,
      Provider<FirebasePlanningUpdatedNotification> planningUpdatedHandler,
      Provider<PendingItemRepository> pendingItemRepository) {
    this.component = component;
    this.notificationBuilder = notificationBuilder;
    this.analyticsTracker = analyticsTracker;
    this.ped360Handler = ped360Handler;
    this.planningUpdatedHandler = planningUpdatedHandler;
    this.pendingItemRepository = pendingItemRepository;
  }

  /**
   * Forwards its arguments unchanged to the constructor. Each Provider has a distinct type
   * parameter, so a swapped argument fails to compile rather than miswiring.
   */
  public static FirebaseLostNotificationsHandlerFactory create(AppModule component,
      Provider<FirebaseNotificationBuilder> notificationBuilder,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<FirebasePed360CommandHandler> ped360Handler,
      Provider<FirebasePlanningUpdatedNotification> planningUpdatedHandler,
      Provider<PendingItemRepository> pendingItemRepository) {
    return new FirebaseLostNotificationsHandlerFactory(component, notificationBuilder, analyticsTracker, ped360Handler, planningUpdatedHandler, pendingItemRepository);
  }

  public static FirebaseLostNotificationsHandler provideLostNotificationsHandler(
      AppModule component, FirebaseNotificationBuilder notificationBuilder,
      AnalyticsTracker analyticsTracker,
      FirebasePed360CommandHandler ped360Handler,
      FirebasePlanningUpdatedNotification planningUpdatedHandler,
      PendingItemRepository pendingItemRepository) {
    // The module's return value passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null rather than handing null to the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideFirebaseLostNotificationsHandler(notificationBuilder, analyticsTracker, ped360Handler, planningUpdatedHandler, pendingItemRepository));
  }

  @Override
  public FirebaseLostNotificationsHandler get() {
    // The five Providers are resolved left to right before the module is called, so an exception
    // in any of them prevents the handler from being built.
    return provideLostNotificationsHandler(component, notificationBuilder.get(), analyticsTracker.get(), ped360Handler.get(), planningUpdatedHandler.get(), pendingItemRepository.get());
  }
}
