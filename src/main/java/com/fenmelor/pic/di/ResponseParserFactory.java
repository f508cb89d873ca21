/*
 * Supplies ResponseParser by calling the module's parameterless provideZipUtils, with no other
 * dependency involved.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.util.ResponseParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResponseParserFactory implements Factory<ResponseParser> {
    public final AppModule appComponent;

    public ResponseParserFactory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static ResponseParserFactory create(AppModule appComponent) {
        return new ResponseParserFactory(appComponent);
    }

    public static ResponseParser provideInstance(AppModule appComponent) {
        // provideZipUtils is the method whose result is typed ResponseParser here, and a null
        // return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideZipUtils());
    }

    @Override // javax.inject.Provider
    public ResponseParser get() {
        // Each call asks the module again.
        return provideInstance(this.appComponent);
    }
}
