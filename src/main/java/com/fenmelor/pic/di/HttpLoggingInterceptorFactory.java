/*
 * Provides the HttpLoggingInterceptor from the static NetworkModule.provideHttpLoggingInterceptor.
 * That method takes no inputs, so the factory has no fields.
 */
package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    public HttpLoggingInterceptorFactory() {
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideInstance();
    }

    public static HttpLoggingInterceptorFactory getInstance() {
        return InstanceHolder.instance();
    }

    public static HttpLoggingInterceptor provideInstance() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideHttpLoggingInterceptor());
    }

    /**
     * Holder class initialised on first access, giving one shared factory. JVM class
     * initialisation makes that creation happen once even under concurrent calls.
     */
    public static final class InstanceHolder {
        public static final HttpLoggingInterceptorFactory INSTANCE = new HttpLoggingInterceptorFactory();

        public static HttpLoggingInterceptorFactory instance() {
            return INSTANCE;
        }
    }
}
