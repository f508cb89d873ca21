/*
 * Wires the planning-updated notification object into the graph. The constructor stores the module
 * with a preferences provider and a notification-builder provider. get() resolves both,
 * preferences first, and the static provideInstance asks
 * AppModule.provideFirebasePlanningUpdatedNotification to build the result. A null result throws
 * NullPointerException, and no instance is kept between calls.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import firebase.notification.FirebaseNotificationBuilder;
import app.repository2.AppPreferencesRepository;

import com.fenmelor.pic.services.firebaseMessagingService.handlers.planning.FirebasePlanningUpdatedNotification;

import javax.inject.Provider;

/**
 * Supplies FirebasePlanningUpdatedNotification built from AppPreferencesRepository and
 * FirebaseNotificationBuilder.
 */
@SuppressWarnings("ALL")
public final class PlanningUpdatedNotificationFactory implements Factory<FirebasePlanningUpdatedNotification> {
    /**
     * The module that performs the construction. Both provider fields below are read only by
     * get().
     */
    public final AppModule component;
    public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;
    public final Provider<FirebaseNotificationBuilder> firebaseNotificationBuilderProvider;

    public PlanningUpdatedNotificationFactory(AppModule componentModule, Provider<AppPreferencesRepository> appPreferencesRepositoryProvider, Provider<FirebaseNotificationBuilder> firebaseNotificationBuilderProvider) {
        this.component = componentModule;
        this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
        this.firebaseNotificationBuilderProvider = firebaseNotificationBuilderProvider;
    }

    public static PlanningUpdatedNotificationFactory create(AppModule componentModule, Provider<AppPreferencesRepository> appPreferencesRepositoryProvider, Provider<FirebaseNotificationBuilder> firebaseNotificationBuilderProvider) {
        return new PlanningUpdatedNotificationFactory(componentModule, appPreferencesRepositoryProvider, firebaseNotificationBuilderProvider);
    }

    /**
     * Static, so the notification can be built from dependencies that are already resolved,
     * without a factory. Argument order matches the module method: preferences, then builder.
     */
    public static FirebasePlanningUpdatedNotification provideInstance(AppModule componentModule, AppPreferencesRepository appPreferencesRepository, FirebaseNotificationBuilder firebaseNotificationBuilder) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideFirebasePlanningUpdatedNotification(appPreferencesRepository, firebaseNotificationBuilder));
    }

    @Override // javax.inject.Provider
    public FirebasePlanningUpdatedNotification get() {
        // If the preferences provider throws, the builder provider is never called and the module
        // is not reached.
        return provideInstance(component, appPreferencesRepositoryProvider.get(), firebaseNotificationBuilderProvider.get());
    }
}
