/*
 * Supplies GroupProductFocoDAO from AppModule.provideGroupProductFocoDao with no other inputs.
 * Each get() calls the module again and nothing is cached. A null DAO throws NullPointerException.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductFocoDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class GroupProductFocoDaoFactory implements Factory<GroupProductFocoDAO> {
    public final AppModule component;

    public GroupProductFocoDaoFactory(AppModule componentModule) {
        this.component = componentModule;
    }

    public static GroupProductFocoDaoFactory create(AppModule componentModule) {
        return new GroupProductFocoDaoFactory(componentModule);
    }

    /**
     * Static entry point that needs only the module, so no factory instance is required.
     */
    public static GroupProductFocoDAO provideInstance(AppModule componentModule) {
        return Preconditions.checkNotNullFromProvides(componentModule.provideGroupProductFocoDao());
    }

    @Override // javax.inject.Provider
    public GroupProductFocoDAO get() {
        return provideInstance(component);
    }
}
