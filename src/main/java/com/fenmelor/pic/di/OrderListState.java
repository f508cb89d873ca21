/*
 * Wraps the module's parameterless provideAnswerDao as a Factory whose only state is the
 * AppModule.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for app.dao.AnswerRepository2, taken from AppModule.provideAnswerRepository2 on every get().
 * This class keeps no instance.
 */
public final class OrderListState implements Factory<app.dao.AnswerRepository2> {
    public final AppModule appComponent;

    public OrderListState(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static OrderListState create(AppModule appComponent) {
        return new OrderListState(appComponent);
    }

    public static app.dao.AnswerRepository2 provideInstance(AppModule appComponent) {
        // The method named provideAnswerDao supplies the app.dao.AnswerRepository2, and a null
        // return raises NullPointerException through Preconditions.
        return Preconditions.checkNotNullFromProvides(appComponent.provideAnswerDao());
    }

    @Override // javax.inject.Provider
    public app.dao.AnswerRepository2 get() {
        // Returns whatever the module gives on this call, so whether instances are shared across
        // calls depends on the module.
        return provideInstance(this.appComponent);
    }
}
