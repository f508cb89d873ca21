/*
 * Wraps the module's parameterless provideGroupProductSourceEntityDao as a Factory for
 * GroupProductSourceEntityDAO, with the AppModule as its only state.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO from the module. It holds no instance, so each get()
 * calls provideGroupProductSourceEntityRepository again.
 */
public final class UseCaseParameters3 implements Factory<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO> {
    public final AppModule appComponent;

    public UseCaseParameters3(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Static counterpart of the constructor, taking the same module.
     */
    public static UseCaseParameters3 create(AppModule appComponent) {
        return new UseCaseParameters3(appComponent);
    }

    public static com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO provideInstance(AppModule appComponent) {
        // The module method called here is provideGroupProductSourceEntityDao, and a null return
        // throws NullPointerException through Preconditions.
        return Preconditions.checkNotNullFromProvides(appComponent.provideGroupProductSourceEntityDao());
    }

    @Override // javax.inject.Provider
    public com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO get() {
        // Nothing is cached, so every get() reaches the module.
        return provideInstance(this.appComponent);
    }
}
