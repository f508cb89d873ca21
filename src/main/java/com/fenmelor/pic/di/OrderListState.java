package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import datasource.AnswerRepository2;

/**
 * Factory for AnswerRepository2, taken from AppModule.provideAnswerRepository2 on every get().
 * This class keeps no instance.
 */
public final class OrderListState implements Factory<AnswerRepository2> {
    public final AppModule appComponent;

    public OrderListState(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static OrderListState create(AppModule appComponent) {
        return new OrderListState(appComponent);
    }

    public static AnswerRepository2 provideInstance(AppModule appComponent) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideAnswerRepository2());
    }

    @Override // javax.inject.Provider
    public AnswerRepository2 get() {
        return provideInstance(this.appComponent);
    }
}
