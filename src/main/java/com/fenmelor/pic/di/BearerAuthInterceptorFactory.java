/*
 * Creates a BearerAuthInterceptor from four collaborators drawn from Providers: the
 * CredencialesRepository, an AuthErrorHandler, a TokenRefreshHandler and an ErrorHandler. get()
 * resolves them and hands them to provideInstance, which calls the static
 * NetworkModule.provideBearerAuthInterceptor and rejects a null result. The factory holds no
 * interceptor, so each get() yields whatever the module returns on that call.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.data.repositories.CredencialesRepository;
import com.fenmelor.pic.network.BearerAuthInterceptor;
import com.fenmelor.pic.network.handler.AuthErrorHandler;
import com.fenmelor.pic.network.handler.ErrorHandler;
import com.fenmelor.pic.network.handler.TokenRefreshHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BearerAuthInterceptorFactory implements Factory<BearerAuthInterceptor> {
    public final Provider<CredencialesRepository> credentialsRepository;

    public final Provider<AuthErrorHandler> authErrorHandler;

    public final Provider<TokenRefreshHandler> tokenRefreshHandler;

    public final Provider<ErrorHandler> errorHandler;

    public BearerAuthInterceptorFactory(Provider<CredencialesRepository> credentialsRepository,
            Provider<AuthErrorHandler> authErrorHandler,
            Provider<TokenRefreshHandler> tokenRefreshHandler,
            Provider<ErrorHandler> errorHandler) {
        this.credentialsRepository = credentialsRepository;
        this.authErrorHandler = authErrorHandler;
        this.tokenRefreshHandler = tokenRefreshHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public BearerAuthInterceptor get() {
        // The four Providers are queried in the order written. A failure in any of them stops the
        // build before the module is reached.
        return provideInstance(credentialsRepository.get(), authErrorHandler.get(), tokenRefreshHandler.get(), errorHandler.get());
    }

    public static BearerAuthInterceptorFactory create(
            Provider<CredencialesRepository> credentialsRepository,
            Provider<AuthErrorHandler> authErrorHandler,
            Provider<TokenRefreshHandler> tokenRefreshHandler,
            Provider<ErrorHandler> errorHandler) {
        // Static entry point with the same parameter order as the constructor. It does nothing
        // beyond calling that constructor.
        return new BearerAuthInterceptorFactory(credentialsRepository, authErrorHandler, tokenRefreshHandler, errorHandler);
    }

    public static BearerAuthInterceptor provideInstance(CredencialesRepository credentialsRepository,
            AuthErrorHandler authErrorHandler, TokenRefreshHandler tokenRefreshHandler,
            ErrorHandler errorHandler) {
        // NullPointerException is thrown here if the module method returns null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideBearerAuthInterceptor(credentialsRepository, authErrorHandler, tokenRefreshHandler, errorHandler));
    }
}
