/*
 * Supplies an IfAnalyzer by passing the RuleEngineBuilder from its provider to the AppModule's
 * provideIfAnalyzer. Each get() asks the provider and the module again and caches nothing. A null
 * from the module throws NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.orders.commercialActions.IfAnalyzer;
import com.fenmelor.pic.util.ruleEngine.RuleEngineBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DI: ES: Factory para IfAnalyzer de reglas comerciales.
 * EN: DI: Factory for commercial rules IfAnalyzer.
 */
public final class IfAnalyzerFactory implements Factory<IfAnalyzer> {
  public final AppModule module;

  /**
   * Its builder is requested only when an IfAnalyzer is requested.
   */
  public final Provider<RuleEngineBuilder> ruleEngineBuilderProvider;

  public IfAnalyzerFactory(AppModule module,
      Provider<RuleEngineBuilder> ruleEngineBuilderProvider) {
    this.module = module;
    this.ruleEngineBuilderProvider = ruleEngineBuilderProvider;
  }

  @Override
  public IfAnalyzer get() {
    return provideIfAnalyzer(module, ruleEngineBuilderProvider.get());
  }

  public static IfAnalyzerFactory create(AppModule module,
      Provider<RuleEngineBuilder> ruleEngineBuilderProvider) {
    return new IfAnalyzerFactory(module, ruleEngineBuilderProvider);
  }

  /**
   * Static path for a caller that already holds a RuleEngineBuilder; get() delegates here too.
   */
  public static IfAnalyzer provideIfAnalyzer(AppModule instance,
      RuleEngineBuilder ruleEngineBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideIfAnalyzer(ruleEngineBuilder));
  }
}
