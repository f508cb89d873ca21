/*
 * Supplies a FirebaseUserCommandHandler by passing an Android Context to
 * AppModule.provideFirebaseTitleMessagingHandler. get() fetches the Context anew each time, and
 * provideInstance null-checks the handler the module returns.
 */
package com.fenmelor.pic.di;

import android.content.Context;

import com.fenmelor.pic.services.firebaseMessagingService.handlers.FirebaseUserCommandHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationHandlerFactory implements Factory<FirebaseUserCommandHandler> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public NotificationHandlerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NotificationHandlerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new NotificationHandlerFactory(module,contextProvider);
  }

  public static FirebaseUserCommandHandler provideInstance(AppModule module, Context context) {
    // The module method name mentions title messaging, but the bound type is
    // FirebaseUserCommandHandler. A null return throws here.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseTitleMessagingHandler(context));  }

  @Override
  public FirebaseUserCommandHandler get() {
    return provideInstance(module, contextProvider.get());
  }
}
