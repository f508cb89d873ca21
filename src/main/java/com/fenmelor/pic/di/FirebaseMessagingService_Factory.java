package com.fenmelor.pic.di;

import com.fenmelor.pic.services.firebaseMessagingService.FirebaseNotificationTypeDecider;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebaseNotificationHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebasePed360CommandHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebaseUserCommandHandler;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite the class name, this supplies FirebaseNotificationTypeDecider, which
 * provideFirebaseMessagingRouter builds from four notification handlers.
 */
public final class FirebaseMessagingService_Factory implements Factory<FirebaseNotificationTypeDecider> {
  public final AppModule module;

  /**
   * Handler providers are named by position: first holds the user command handler, second the
   * general notification handler.
   */
  public final Provider<FirebaseUserCommandHandler> firstHandlerProvider;

  public final Provider<FirebasePed360CommandHandler> commandHandlerProvider;

  public final Provider<FirebaseNotificationHandler> secondHandlerProvider;

  public final Provider<FirebasePlanningUpdatedHandler> planningHandlerProvider;

  public FirebaseMessagingService_Factory(AppModule module,
      Provider<FirebaseUserCommandHandler> firstHandlerProvider,
      Provider<FirebasePed360CommandHandler> commandHandlerProvider,
      Provider<FirebaseNotificationHandler> secondHandlerProvider,
      Provider<FirebasePlanningUpdatedHandler> planningHandlerProvider) {
    this.module = module;
    this.firstHandlerProvider = firstHandlerProvider;
    this.commandHandlerProvider = commandHandlerProvider;
    this.secondHandlerProvider = secondHandlerProvider;
    this.planningHandlerProvider = planningHandlerProvider;
  }

  @Override
  public FirebaseNotificationTypeDecider get() {
    // Handlers are resolved in parameter order on every call: user command, Ped360 command,
    // notification, then planning. Each decider gets the instances the providers return at that
    // time.
    return provideInstance(module, firstHandlerProvider.get(), commandHandlerProvider.get(), secondHandlerProvider.get(), planningHandlerProvider.get());
  }

  public static FirebaseMessagingService_Factory create(AppModule module,
      Provider<FirebaseUserCommandHandler> firstHandlerProvider,
      Provider<FirebasePed360CommandHandler> commandHandlerProvider,
      Provider<FirebaseNotificationHandler> secondHandlerProvider,
      Provider<FirebasePlanningUpdatedHandler> planningHandlerProvider) {
    return new FirebaseMessagingService_Factory(module, firstHandlerProvider, commandHandlerProvider, secondHandlerProvider, planningHandlerProvider);
  }

  public static FirebaseNotificationTypeDecider provideInstance(AppModule module,
      FirebaseUserCommandHandler firstHandler, FirebasePed360CommandHandler handler,
      FirebaseNotificationHandler secondHandler,
      FirebasePlanningUpdatedHandler planningHandler) {
    // Throws NullPointerException if the module method returns null, so a null decider is never
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseMessagingRouter(firstHandler, handler, secondHandler, planningHandler));
  }
}
