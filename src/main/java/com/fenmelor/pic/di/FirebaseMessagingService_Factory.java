/*
 * Builds a FirebaseNotificationTypeDecider for Dagger from four handlers: a user command handler,
 * a FirebasePed360CommandHandler, a notification handler and a planning-updated handler. get()
 * fetches one instance of each from its provider and passes them, with the stored AppModule, to
 * provideInstance. provideInstance hands them to AppModule.provideFirebaseMessagingRouter and
 * rejects a null result. Nothing is cached, so each get() calls the module method again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.firebaseMessagingService.FirebaseNotificationTypeDecider;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebaseNotificationHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebasePed360CommandHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebaseUserCommandHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseMessagingService_Factory implements Factory<FirebaseNotificationTypeDecider> {
  public final AppModule module;

  public final Provider<FirebaseUserCommandHandler> userCommandHandlerProvider;

  /**
   * Supplies the FirebasePed360CommandHandler, which is the second handler passed on and is
   * separate from the user command handler above.
   */
  public final Provider<FirebasePed360CommandHandler> commandHandlerProvider;

  public final Provider<FirebaseNotificationHandler> notificationHandlerProvider;

  public final Provider<FirebasePlanningUpdatedHandler> planningHandlerProvider;

  public FirebaseMessagingService_Factory(AppModule module,
      Provider<FirebaseUserCommandHandler> userCommandHandlerProvider,
      Provider<FirebasePed360CommandHandler> commandHandlerProvider,
      Provider<FirebaseNotificationHandler> notificationHandlerProvider,
      Provider<FirebasePlanningUpdatedHandler> planningHandlerProvider) {
    this.module = module;
    this.userCommandHandlerProvider = userCommandHandlerProvider;
    this.commandHandlerProvider = commandHandlerProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.planningHandlerProvider = planningHandlerProvider;
  }

  @Override
  public FirebaseNotificationTypeDecider get() {
    // Handlers are fetched in the order of the module method's parameters: user command, command,
    // notification, planning; an exception from any provider stops the build before the module is
    // called.
    return provideInstance(module, userCommandHandlerProvider.get(), commandHandlerProvider.get(), notificationHandlerProvider.get(), planningHandlerProvider.get());
  }

  public static FirebaseMessagingService_Factory create(AppModule module,
      Provider<FirebaseUserCommandHandler> userCommandHandlerProvider,
      Provider<FirebasePed360CommandHandler> commandHandlerProvider,
      Provider<FirebaseNotificationHandler> notificationHandlerProvider,
      Provider<FirebasePlanningUpdatedHandler> planningHandlerProvider) {
    return new FirebaseMessagingService_Factory(module, userCommandHandlerProvider, commandHandlerProvider, notificationHandlerProvider, planningHandlerProvider);
  }

  public static FirebaseNotificationTypeDecider provideInstance(AppModule module,
      FirebaseUserCommandHandler userCommandHandler, FirebasePed360CommandHandler commandHandler,
      FirebaseNotificationHandler notificationHandler,
      FirebasePlanningUpdatedHandler planningHandler) {
    // The module method's result is returned as the decider type that get() declares; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseMessagingRouter(userCommandHandler, commandHandler, notificationHandler, planningHandler));
  }
}
