/*
 * Supplies the GroupProductSourceDAO from the cmqaxum2 package by calling
 * provideGroupProductSourceDao on the AppModule. The type is written out in full because it is not
 * imported.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory2 implements Factory<com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO> {
    public final AppModule component;

    public SessionFactory2(AppModule component) {
        this.component = component;
    }

    @Override
    public com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO get() {
        return provideInstance(component);
    }

    public static SessionFactory2 create(AppModule component) {
        return new SessionFactory2(component);
    }

    public static com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO provideInstance(AppModule component) {
        // That module method takes no arguments, and a null return raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(component.provideGroupProductSourceDao());
    }
}
