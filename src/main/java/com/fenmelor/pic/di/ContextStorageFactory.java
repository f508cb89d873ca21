/*
 * Dagger factory that builds a BackupManager by passing an Android Context, fetched from its
 * provider on each get(), to the held AppModule.
 */
package com.fenmelor.pic.di;

import android.content.Context;

import javax.inject.Provider;

import app.backup.BackupManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a BackupManager from AppModule.provideBackupManager, using the injected Android
 * Context.
 */
public final class ContextStorageFactory implements Factory<BackupManager> {
  public final AppModule module;

  /**
   * Resolved only inside get(), so the Context is looked up at the moment a BackupManager is
   * requested.
   */
  public final Provider<Context> contextProvider;

  public ContextStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupManager get() {
    return proxyProvideContextStorage(module, contextProvider.get());
  }

  public static ContextStorageFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextStorageFactory(module, contextProvider);
  }

  public static BackupManager proxyProvideContextStorage(AppModule instance, Context context) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupManager(context));
  }
}
