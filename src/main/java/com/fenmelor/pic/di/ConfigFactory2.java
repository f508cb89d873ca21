/*
 * Exposes the module's GroupProductIPClienteFocoDAO binding both as a Provider object, through
 * create and get(), and as the static provide for direct calls; both paths end in the same
 * null-checked module call.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO comes from the component's provideGroupProductIPClienteFocoDao. No instance is
 * kept between get() calls.
 */
public final class ConfigFactory2 implements Factory<com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO> {
    public final AppModule component;

    public ConfigFactory2(AppModule component) {
        this.component = component;
    }

    public static ConfigFactory2 create(AppModule component) {
        return new ConfigFactory2(component);
    }

    public static com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO provide(AppModule instance) {
        // Throws NullPointerException if the module yields null, so callers of get() never see a
        // null DAO.
        return Preconditions.checkNotNullFromProvides(instance.provideGroupProductIPClienteFocoDao());
    }

    @Override // javax.inject.Provider
    public com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO get() {
        return provide(this.component);
    }
}
