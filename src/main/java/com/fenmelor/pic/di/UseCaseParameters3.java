package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import entity.GroupProductSourceEntityRepository;

/**
 * Supplies GroupProductSourceEntityRepository from the module. It holds no instance, so each get()
 * calls provideGroupProductSourceEntityRepository again.
 */
public final class UseCaseParameters3 implements Factory<GroupProductSourceEntityRepository> {
    public final AppModule appComponent;

    /**
     * The module is stored without a null check, so a null one fails only when get() runs.
     */
    public UseCaseParameters3(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static UseCaseParameters3 create(AppModule appComponent) {
        return new UseCaseParameters3(appComponent);
    }

    public static GroupProductSourceEntityRepository provideInstance(AppModule appComponent) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideGroupProductSourceEntityRepository());
    }

    @Override // javax.inject.Provider
    public GroupProductSourceEntityRepository get() {
        return provideInstance(this.appComponent);
    }
}
