/*
 * Dagger factory that obtains an AnalyticsTracker from the held AppModule on every get(), with no
 * inputs and no caching.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import analytics.AnalyticsTracker;

/**
 * Supplies an AnalyticsTracker from AppModule.provideFirebaseAnalyticsEventSender, which takes
 * no arguments.
 */
public final class ReportRepositoryFactory implements Factory<AnalyticsTracker> {
  public final AppModule module;

  public ReportRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    return proxyProvideReportRepository(module);
  }

  public static ReportRepositoryFactory create(AppModule module) {
    return new ReportRepositoryFactory(module);
  }

  public static AnalyticsTracker proxyProvideReportRepository(AppModule instance) {
    // The tracker comes from provideAnalyticsTracker; a null return throws a NullPointerException,
    // and any other value is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker());
  }
}
