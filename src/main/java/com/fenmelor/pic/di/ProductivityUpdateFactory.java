package com.fenmelor.pic.di;


import com.fenmelor.pic.data.productivity.ProductivityRepository;
import com.fenmelor.pic.update.productivity.ProductivityDownloader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a ProductivityDownloader through AppModule.provideProductivityUpdater. On each get(),
 * the repository is resolved before updaterutils.UpdaterUtils.
 */
public final class ProductivityUpdateFactory implements Factory<ProductivityDownloader> {
  public final AppModule component;

  public final Provider<ProductivityRepository> productivityProvider;

  public final Provider<updaterutils.UpdaterUtils> updaterUtilsProvider;

  public ProductivityUpdateFactory(AppModule component,
      Provider<ProductivityRepository> productivityProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider) {
    this.component = component;
    this.productivityProvider = productivityProvider;
    this.updaterUtilsProvider = updaterUtilsProvider;
  }

  @Override
  public ProductivityDownloader get() {
    return proxyProvideProductivityUpdate(component, productivityProvider.get(), updaterUtilsProvider.get());
  }

  public static ProductivityUpdateFactory create(AppModule component,
      Provider<ProductivityRepository> productivityProvider,
      Provider<updaterutils.UpdaterUtils> updaterUtilsProvider) {
    return new ProductivityUpdateFactory(component, productivityProvider, updaterUtilsProvider);
  }

  /**
   * Argument order follows the module method: the repository goes first and the UpdaterUtils second. The
   * module is called anew on every invocation.
   */
  public static ProductivityDownloader proxyProvideProductivityUpdate(AppModule instance,
      ProductivityRepository productivity, updaterutils.UpdaterUtils updaterUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductivityUpdater(productivity, updaterUtils));
  }
}
