/*
 * Supplies a ThenOnAnalyzer by passing a RuleEngineBuilder to AppModule.provideThenOnAnalyzer.
 * get() fetches the builder from its provider each time, and provideInstance null-checks the
 * module's result.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.orders.commercialActions.ThenOnAnalyzer;
import com.fenmelor.pic.util.ruleEngine.RuleEngineBuilder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThenOnAnalyzerFactory implements Factory<ThenOnAnalyzer> {
  public final AppModule module;

  public final Provider<RuleEngineBuilder> ruleEngineBuilderProvider;

  public ThenOnAnalyzerFactory(AppModule module,
      Provider<RuleEngineBuilder> ruleEngineBuilderProvider) {
    this.module = module;
    this.ruleEngineBuilderProvider = ruleEngineBuilderProvider;
  }

  public static ThenOnAnalyzerFactory create(AppModule module,
      Provider<RuleEngineBuilder> ruleEngineBuilderProvider) {
    return new ThenOnAnalyzerFactory(module,ruleEngineBuilderProvider);
  }

  public static ThenOnAnalyzer provideInstance(AppModule module, RuleEngineBuilder ruleEngine) {
    // The builder is the only input. A null analyzer from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideThenOnAnalyzer(ruleEngine));  }

  @Override
  public ThenOnAnalyzer get() {
    return provideInstance(module, ruleEngineBuilderProvider.get());
  }
}
