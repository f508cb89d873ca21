/*
 * Supplies FirebasePlanningUpdatedHandler. get() resolves a FirebaseNotificationUseCase from its
 * provider and passes it through the static provideInstance to
 * AppModule.provideFirebasePlanningUpdatedHandler. The factory keeps no handler, and a null from
 * the module throws NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.FirebaseNotificationUseCase;
import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PlanningNotificationHandlerFactory implements Factory<FirebasePlanningUpdatedHandler> {
    public final AppModule component;
    public final Provider<FirebaseNotificationUseCase> notificationUseCase;

    /**
     * provider supplies the notification use case and is read only inside get().
     */
    public PlanningNotificationHandlerFactory(AppModule componentModule, Provider<FirebaseNotificationUseCase> provider) {
        this.component = componentModule;
        this.notificationUseCase = provider;
    }

    public static PlanningNotificationHandlerFactory create(AppModule componentModule, Provider<FirebaseNotificationUseCase> provider) {
        return new PlanningNotificationHandlerFactory(componentModule, provider);
    }

    /**
     * Static, so a caller that already has the use case can build the handler without a factory
     * object.
     */
    public static FirebasePlanningUpdatedHandler provideInstance(AppModule componentModule, FirebaseNotificationUseCase firebaseNotificationUseCase) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideFirebasePlanningUpdatedHandler(firebaseNotificationUseCase));
    }

    @Override // javax.inject.Provider
    public FirebasePlanningUpdatedHandler get() {
        return provideInstance(component, notificationUseCase.get());
    }
}
