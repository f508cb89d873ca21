/*
 * Supplies a ValorStore by calling provideValorDao on the held AppModule. With no dependencies to
 * resolve, get() goes straight to the module.
 */
package com.fenmelor.pic.di;

import app.cobranzas.store.ValorStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<ValorStore> {
    public final AppModule component;

    public DatabaseFactory(AppModule component) {
        this.component = component;
    }

    @Override
    public ValorStore get() {
        return provideInstance(component);
    }

    public static DatabaseFactory create(AppModule component) {
        return new DatabaseFactory(component);
    }

    public static ValorStore provideInstance(AppModule component) {
        // Throws NullPointerException if provideValorDao returns null.
        return Preconditions.checkNotNullFromProvides(component.provideValorDao());
    }
}
