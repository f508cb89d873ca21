package com.fenmelor.pic.di;

import com.fenmelor.pic.data.repositories.CredencialesRepository;
import com.fenmelor.pic.network.BearerAuthInterceptor;
import com.fenmelor.pic.network.handler.AuthErrorHandler;
import com.fenmelor.pic.network.handler.ErrorHandler;
import com.fenmelor.pic.network.handler.TokenRefreshHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds BearerAuthInterceptor through the static NetworkModule method, so unlike the
 * component-backed factories it needs no AppComponent.
 */
public final class BearerAuthInterceptorFactory implements Factory<BearerAuthInterceptor> {
    public final Provider<CredencialesRepository> credentialsRepository;

    /**
     * Names do not track types here: tokenHandler holds an AuthErrorHandler and sessionHandler a
     * TokenRefreshHandler, so wire by type.
     */
    public final Provider<AuthErrorHandler> tokenHandler;

    public final Provider<TokenRefreshHandler> sessionHandler;

    public final Provider<ErrorHandler> errorHandler;

    public BearerAuthInterceptorFactory(Provider<CredencialesRepository> credentialsRepository,
            Provider<AuthErrorHandler> tokenHandler,
            Provider<TokenRefreshHandler> sessionHandler,
            Provider<ErrorHandler> errorHandler) {
        this.credentialsRepository = credentialsRepository;
        this.tokenHandler = tokenHandler;
        this.sessionHandler = sessionHandler;
        this.errorHandler = errorHandler;
    }

    /**
     * Each call resolves the four providers and goes through NetworkModule again; this factory
     * keeps nothing between calls.
     */
    @Override
    public BearerAuthInterceptor get() {
        return provideInstance(credentialsRepository.get(), tokenHandler.get(), sessionHandler.get(), errorHandler.get());
    }

    public static BearerAuthInterceptorFactory create(
            Provider<CredencialesRepository> credentialsRepository,
            Provider<AuthErrorHandler> tokenHandler,
            Provider<TokenRefreshHandler> sessionHandler,
            Provider<ErrorHandler> errorHandler) {
        return new BearerAuthInterceptorFactory(credentialsRepository, tokenHandler, sessionHandler, errorHandler);
    }

    public static BearerAuthInterceptor provideInstance(CredencialesRepository credentialsRepository,
            AuthErrorHandler tokenHandler, TokenRefreshHandler sessionHandler,
            ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideBearerAuthInterceptor(credentialsRepository, tokenHandler, sessionHandler, errorHandler));
    }
}
