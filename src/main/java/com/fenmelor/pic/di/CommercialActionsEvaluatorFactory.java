/*
 * Dagger factory that, on each get(), resolves three analyzer providers and hands the results in a
 * fixed order to the held AppModule to build a CommercialActionsEvaluator. Nothing is cached here,
 * so every get() call runs the providers and the module method again and returns whatever they
 * produce.
 */
package com.fenmelor.pic.di;

import javax.inject.Provider;

import com.fenmelor.pic.orders.commercialActions.CommercialActionsEvaluator;
import com.fenmelor.pic.orders.commercialActions.IfAnalyzer;
import com.fenmelor.pic.orders.commercialActions.ThenOnAnalyzer;
import com.fenmelor.pic.orders.commercialActions.WhenTimesAnalyzer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a CommercialActionsEvaluator from three analyzers (an IfAnalyzer, a WhenTimesAnalyzer and
 * a ThenOnAnalyzer) passed to AppModule.provideCommercialActionsEvaluator.
 */
public final class CommercialActionsEvaluatorFactory implements Factory<CommercialActionsEvaluator> {
  public final AppModule module;

  /**
   * The three analyzer providers are stored unresolved, so constructing this factory creates no
   * analyzer.
   */
  public final Provider<IfAnalyzer> ifAnalyzerProvider;

  public final Provider<WhenTimesAnalyzer> whenTimesAnalyzerProvider;

  public final Provider<ThenOnAnalyzer> thenOnAnalyzerProvider;

  public CommercialActionsEvaluatorFactory(AppModule module,
      Provider<IfAnalyzer> ifAnalyzerProvider,
      Provider<WhenTimesAnalyzer> whenTimesAnalyzerProvider,
      Provider<ThenOnAnalyzer> thenOnAnalyzerProvider) {
    this.module = module;
    this.ifAnalyzerProvider = ifAnalyzerProvider;
    this.whenTimesAnalyzerProvider = whenTimesAnalyzerProvider;
    this.thenOnAnalyzerProvider = thenOnAnalyzerProvider;
  }

  @Override
  public CommercialActionsEvaluator get() {
    // Arguments are evaluated left to right, so the IfAnalyzer is obtained first, then the
    // WhenTimesAnalyzer, then the ThenOnAnalyzer; an exception from an earlier provider stops the
    // later ones from running.
    return proxyProvideCommercialActionsEvaluator(module, ifAnalyzerProvider.get(), whenTimesAnalyzerProvider.get(), thenOnAnalyzerProvider.get());
  }

  public static CommercialActionsEvaluatorFactory create(AppModule module,
      Provider<IfAnalyzer> ifAnalyzerProvider,
      Provider<WhenTimesAnalyzer> whenTimesAnalyzerProvider,
      Provider<ThenOnAnalyzer> thenOnAnalyzerProvider) {
    return new CommercialActionsEvaluatorFactory(module, ifAnalyzerProvider, whenTimesAnalyzerProvider, thenOnAnalyzerProvider);
  }

  public static CommercialActionsEvaluator proxyProvideCommercialActionsEvaluator(
      AppModule instance, IfAnalyzer ifAnalyzer, WhenTimesAnalyzer whenTimesAnalyzer,
      ThenOnAnalyzer thenOnAnalyzer) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws a
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideCommercialActionsEvaluator(ifAnalyzer, whenTimesAnalyzer, thenOnAnalyzer));
  }
}
