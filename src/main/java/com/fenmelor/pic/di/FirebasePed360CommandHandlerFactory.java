/*
 * Produces FirebasePed360CommandHandler from AppModule and needs only an AnalyticsTracker. The
 * tracker Provider is kept at construction and resolved on every get(), and the result goes
 * through the module's provideFirebasePed360CommandHandler with a null check.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebasePed360CommandHandler;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebasePed360CommandHandlerFactory implements Factory<FirebasePed360CommandHandler> {
  public final AppModule module;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FirebasePed360CommandHandlerFactory(AppModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public FirebasePed360CommandHandler get() {
    // A new tracker lookup and module call happen per get(); nothing is memoized in this class.
    return providePed360CommandHandler(module, analyticsTrackerProvider.get());
  }

  public static  FirebasePed360CommandHandlerFactory create(AppModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FirebasePed360CommandHandlerFactory(module, analyticsTrackerProvider);
  }

  public static FirebasePed360CommandHandler providePed360CommandHandler(AppModule instance,
      AnalyticsTracker analyticsTracker) {
    // A null handler from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebasePed360CommandHandler(analyticsTracker));
  }
}
