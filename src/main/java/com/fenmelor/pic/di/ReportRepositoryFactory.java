package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import analytics.AnalyticsTracker;

/**
 * Supplies an AnalyticsTracker from AppComponent.provideFirebaseAnalyticsEventSender, which takes
 * no arguments.
 */
public final class ReportRepositoryFactory implements Factory<AnalyticsTracker> {
  public final AppComponent module;

  public ReportRepositoryFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    return proxyProvideReportRepository(module);
  }

  public static ReportRepositoryFactory create(AppComponent module) {
    return new ReportRepositoryFactory(module);
  }

  public static AnalyticsTracker proxyProvideReportRepository(AppComponent instance) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsEventSender());
  }
}
