/*
 * Builds a FirebaseNotificationBuilder for Dagger from an Android Context. get() takes the Context
 * from its provider on every call and passes it to AppModule.provideFirebaseNotificationBuilder.
 */
package com.fenmelor.pic.di;

import android.content.Context;

import firebase.notification.FirebaseNotificationBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFirebaseNotificationBuilderFactory implements Factory<FirebaseNotificationBuilder> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public ProvideFirebaseNotificationBuilderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseNotificationBuilder get() {
    return provideInstance(module, contextProvider.get());
  }

  public static ProvideFirebaseNotificationBuilderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideFirebaseNotificationBuilderFactory(module, contextProvider);
  }

  public static FirebaseNotificationBuilder provideInstance(AppModule module, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; no builder
    // is kept, so each get() returns whatever the module produces at that call.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseNotificationBuilder(context));
  }
}
