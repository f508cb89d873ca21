package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import firebase.notification.FirebaseNotificationBuilder;
import app.repository2.AppPreferencesRepository;

import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedNotification;

import javax.inject.Provider;

/**
 * Supplies FirebasePlanningUpdatedNotification built from AppPreferencesRepository and
 * FirebaseNotificationBuilder. bundleProvider yields the preferences repository and
 * resourceProvider yields the notification builder.
 */
@SuppressWarnings("ALL")
public final class PlanningUpdatedNotificationFactory implements Factory<FirebasePlanningUpdatedNotification> {
    public final AppModule component;
    public final Provider<AppPreferencesRepository> bundleProvider;
    public final Provider<FirebaseNotificationBuilder> resourceProvider;

    public PlanningUpdatedNotificationFactory(AppModule componentModule, Provider<AppPreferencesRepository> provider, Provider<FirebaseNotificationBuilder> provider2) {
        this.component = componentModule;
        this.bundleProvider = provider;
        this.resourceProvider = provider2;
    }

    public static PlanningUpdatedNotificationFactory create(AppModule componentModule, Provider<AppPreferencesRepository> provider, Provider<FirebaseNotificationBuilder> provider2) {
        return new PlanningUpdatedNotificationFactory(componentModule, provider, provider2);
    }

    public static FirebasePlanningUpdatedNotification provideInstance(AppModule componentModule, AppPreferencesRepository appPreferencesRepository, FirebaseNotificationBuilder firebaseNotificationBuilder) {
        // Preferences repository first, builder second. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentModule.provideFirebasePlanningUpdatedNotification(appPreferencesRepository, firebaseNotificationBuilder));
    }

    @Override // javax.inject.Provider
    public FirebasePlanningUpdatedNotification get() {
        // Both providers resolve on each call, so every get() goes back to the module.
        return provideInstance(component, bundleProvider.get(), resourceProvider.get());
    }
}
