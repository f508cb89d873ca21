/*
 * Provides a FirebaseNotificationHandler that the AppModule's provideFirebaseNotificationHandler
 * builds from a single FirebaseNotificationUseCase. On each call, get() resolves the use case from
 * its provider and hands it to the static proxy, which turns a null module result into a
 * NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.FirebaseNotificationUseCase;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebaseNotificationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseMessageHandlerFactory implements Factory<FirebaseNotificationHandler> {
  public final AppModule component;

  public final Provider<FirebaseNotificationUseCase> notificationUseCaseProvider;

  /**
   * Stores only the component and the provider, so the use case is not resolved until get() runs.
   */
  public FirebaseMessageHandlerFactory(AppModule component,
      Provider<FirebaseNotificationUseCase> notificationUseCaseProvider) {
    this.component = component;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
  }

  @Override
  public FirebaseNotificationHandler get() {
    return proxyProvideFirebaseMessageHandler(component, notificationUseCaseProvider.get());
  }

  public static FirebaseMessageHandlerFactory create(AppModule component,
      Provider<FirebaseNotificationUseCase> notificationUseCaseProvider) {
    return new FirebaseMessageHandlerFactory(component, notificationUseCaseProvider);
  }

  /**
   * The use case is forwarded as is. This class adds no behavior around the handler.
   */
  public static FirebaseNotificationHandler proxyProvideFirebaseMessageHandler(
      AppModule instance, FirebaseNotificationUseCase notificationUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseNotificationHandler(notificationUseCase));
  }
}
