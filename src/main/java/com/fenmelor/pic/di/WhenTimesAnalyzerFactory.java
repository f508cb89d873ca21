/*
 * Supplies WhenTimesAnalyzer by passing a RuleEngineBuilder and a ThenOnAnalyzer to the module's
 * provideWhenTimesAnalyzer. get() resolves both providers each time and delegates to the static
 * provideInstance, which rejects a null result.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.orders.commercialActions.ThenOnAnalyzer;
import com.fenmelor.pic.orders.commercialActions.WhenTimesAnalyzer;
import com.fenmelor.pic.util.ruleEngine.RuleEngineBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhenTimesAnalyzerFactory implements Factory<WhenTimesAnalyzer> {
    public final AppModule appComponent;
    public final Provider<RuleEngineBuilder> ruleEngineBuilderProvider;
    public final Provider<ThenOnAnalyzer> thenOnAnalyzerProvider;

    /**
     * Parameter order is the rule engine builder, then the ThenOnAnalyzer, the same as in create
     * and provideInstance.
     */
    public WhenTimesAnalyzerFactory(AppModule appComponent, Provider<RuleEngineBuilder> provider, Provider<ThenOnAnalyzer> provider2) {
        this.appComponent = appComponent;
        this.ruleEngineBuilderProvider = provider;
        this.thenOnAnalyzerProvider = provider2;
    }

    public static WhenTimesAnalyzerFactory create(AppModule appComponent, Provider<RuleEngineBuilder> provider, Provider<ThenOnAnalyzer> provider2) {
        return new WhenTimesAnalyzerFactory(appComponent, provider, provider2);
    }

    public static WhenTimesAnalyzer provideInstance(AppModule appComponent, RuleEngineBuilder ruleEngineBuilder, ThenOnAnalyzer thenOnAnalyzer) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appComponent.provideWhenTimesAnalyzer(ruleEngineBuilder, thenOnAnalyzer));
    }

    @Override // javax.inject.Provider
    public WhenTimesAnalyzer get() {
        // The builder is fetched before the analyzer, and each call builds again because nothing
        // is cached.
        return provideInstance(this.appComponent, this.ruleEngineBuilderProvider.get(), this.thenOnAnalyzerProvider.get());
    }
}
