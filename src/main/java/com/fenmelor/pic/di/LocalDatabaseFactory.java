/*
 * Supplies a SharedPreferencesHelper, despite the class name, by passing an Android Context to
 * AppModule.provideSharedPreferencesHelper. Each get() fetches the Context from its provider and
 * null-checks the module's result.
 */
package com.fenmelor.pic.di;

import android.content.Context;

import app.data2.SharedPreferencesHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDatabaseFactory implements Factory<SharedPreferencesHelper> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public LocalDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new LocalDatabaseFactory(module,contextProvider);
  }

  public static SharedPreferencesHelper provideInstance(AppModule module, Context context) {
    // The Context is the only input. A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferencesHelper(context));  }

  @Override
  public SharedPreferencesHelper get() {
    return provideInstance(module, contextProvider.get());
  }
}
