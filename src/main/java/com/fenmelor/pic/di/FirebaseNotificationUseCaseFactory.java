/*
 * Assembles FirebaseNotificationUseCase through AppModule from six dependencies: a
 * PendingItemRepository, a FirebaseNotificationBuilder, a FirebaseLostNotificationsHandler, an
 * AnalyticsTracker, an Android Context and a FirebasePlanningUpdatedNotification. The constructor
 * and create only store the module and the six Providers; no dependency is resolved until get().
 * Each get() resolves all six Providers and routes the values through the static provide method,
 * which calls the module and turns a null result into a NullPointerException; nothing built here
 * is cached.
 */
package com.fenmelor.pic.di;

import android.content.Context;

import com.fenmelor.pic.domain.FirebaseNotificationUseCase;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.firebaseNotification.FirebaseLostNotificationsHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedNotification;

import analytics.AnalyticsTracker;
import app.repository2.PendingItemRepository;
import firebase.notification.FirebaseNotificationBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseNotificationUseCaseFactory implements Factory<FirebaseNotificationUseCase> {
  public final AppModule module;

  /**
   * Its values reach the module as notificationRepository.
   */
  public final Provider<PendingItemRepository> notificationRepositoryProvider;

  /**
   * Its values reach the module as the notificationSender argument.
   */
  public final Provider<FirebaseNotificationBuilder> notificationSenderProvider;

  public final Provider<FirebaseLostNotificationsHandler> lostNotificationsHandlerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<FirebasePlanningUpdatedNotification> planningUpdatedHandlerProvider;

  public FirebaseNotificationUseCaseFactory(AppModule module,
      Provider<PendingItemRepository> notificationRepositoryProvider,
      Provider<FirebaseNotificationBuilder> notificationSenderProvider,
      Provider<FirebaseLostNotificationsHandler> lostNotificationsHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> contextProvider,
      Provider<FirebasePlanningUpdatedNotification> planningUpdatedHandlerProvider) {
    // No null checks here: a null Provider fails only when get() dereferences it.
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.notificationSenderProvider = notificationSenderProvider;
    this.lostNotificationsHandlerProvider = lostNotificationsHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contextProvider = contextProvider;
    this.planningUpdatedHandlerProvider = planningUpdatedHandlerProvider;
  }

  @Override
  public FirebaseNotificationUseCase get() {
    // Argument order is fixed by the module signature: repository, builder, lost-notifications
    // handler, tracker, context, planning handler. The Providers are called in that same order,
    // and an exception from any one of them skips the remaining Providers and the module call.
    return provideFirebaseNotificationUseCase(module, notificationRepositoryProvider.get(), notificationSenderProvider.get(), lostNotificationsHandlerProvider.get(), analyticsTrackerProvider.get(), contextProvider.get(), planningUpdatedHandlerProvider.get());
  }

  public static  FirebaseNotificationUseCaseFactory create(AppModule module,
      Provider<PendingItemRepository> notificationRepositoryProvider,
      Provider<FirebaseNotificationBuilder> notificationSenderProvider,
      Provider<FirebaseLostNotificationsHandler> lostNotificationsHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> contextProvider,
      Provider<FirebasePlanningUpdatedNotification> planningUpdatedHandlerProvider) {
    return new FirebaseNotificationUseCaseFactory(module, notificationRepositoryProvider, notificationSenderProvider, lostNotificationsHandlerProvider, analyticsTrackerProvider, contextProvider, planningUpdatedHandlerProvider);
  }

  /**
   * Static, so the same module call and null check can run without a factory instance; get() is
   * just this method fed by the six Providers.
   */
  public static FirebaseNotificationUseCase provideFirebaseNotificationUseCase(AppModule instance,
      PendingItemRepository notificationRepository,
      FirebaseNotificationBuilder notificationSender,
      FirebaseLostNotificationsHandler lostNotificationsHandler,
      AnalyticsTracker analyticsTracker, Context context,
      FirebasePlanningUpdatedNotification planningUpdatedHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseNotificationUseCase(notificationRepository, notificationSender, lostNotificationsHandler, analyticsTracker, context, planningUpdatedHandler));
  }
}
