/*
 * Dagger factory that asks AppModule.provideRuleEngineBuilder for a RuleEngineBuilder on each
 * get().
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.util.ruleEngine.RuleEngineBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RuleEngineBuilder_Factory implements Factory<RuleEngineBuilder> {
  public final AppModule module;

  public RuleEngineBuilder_Factory(AppModule module) {
    this.module = module;
  }

  @Override
  public RuleEngineBuilder get() {
    return provideInstance(module);
  }

  public static RuleEngineBuilder_Factory create(AppModule module) {
    return new RuleEngineBuilder_Factory(module);
  }

  public static RuleEngineBuilder provideInstance(AppModule module) {
    // A null builder from the module throws NullPointerException; nothing is cached.
    return Preconditions.checkNotNullFromProvides(module.provideRuleEngineBuilder());
  }
}
