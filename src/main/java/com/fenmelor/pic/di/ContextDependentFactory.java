/*
 * Supplies a DatabaseRestorer by passing the Context from its provider to
 * AppModule.provideRestoreManager and null-checking the result. Every get() makes that call again.
 */
package com.fenmelor.pic.di;

import android.content.Context;

import app.backup.DatabaseRestorer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextDependentFactory implements Factory<DatabaseRestorer> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public ContextDependentFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextDependentFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextDependentFactory(module, contextProvider);
  }

  /**
   * The object returned is built by provideRestoreManager and is typed DatabaseRestorer. No other
   * dependency than the Context is involved.
   */
  public static DatabaseRestorer provideContextHelper(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideRestoreManager(context));
  }

  @Override
  public DatabaseRestorer get() {
    return provideContextHelper(module, contextProvider.get());
  }
}
