/*
 * Supplies a BasicAuthInterceptor from the static NetworkModule method and needs no module
 * instance. One shared factory object serves all callers, but every get() calls
 * provideBasicAuthInterceptor again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.network.BasicAuthInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientFactory implements Factory<BasicAuthInterceptor> {
    @Override // javax.inject.Provider
    public BasicAuthInterceptor get() {
        return provide();
    }

    public static NetworkClientFactory create() {
        return InstanceHolder.instance();
    }

    public static BasicAuthInterceptor provide() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideBasicAuthInterceptor());
    }

    /**
     * INSTANCE is built when this nested class is first initialized, which the JVM does once, on
     * the first instance() call.
     */
    public static final class InstanceHolder {
        public static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

        public static NetworkClientFactory instance() {
            return INSTANCE;
        }
    }
}
