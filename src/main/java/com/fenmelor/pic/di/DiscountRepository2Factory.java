/*
 * Supplies DiscountRepository2 through the module's parameterless provideDiscountDao and calls it
 * again on every get().
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.discount.DiscountRepository2;

public final class DiscountRepository2Factory implements Factory<DiscountRepository2> {
    public final AppModule appComponent;

    public DiscountRepository2Factory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static DiscountRepository2Factory create(AppModule appComponent) {
        return new DiscountRepository2Factory(appComponent);
    }

    public static DiscountRepository2 provideInstance(AppModule appComponent) {
        // The method named provideDiscountDao yields the DiscountRepository2, and a null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideDiscountDao());
    }

    @Override // javax.inject.Provider
    public DiscountRepository2 get() {
        return provideInstance(this.appComponent);
    }
}
