/*
 * Supplies NoveltiesAutoUpdateUseCase by collecting seven dependencies and passing them to the
 * module's provideNoveltiesAutoUpdateUseCase: a NotVendorUpdateFetcher, preferences, login, three
 * downloaders and a ResourceManager. The constructor, create, provideInstance and get() all use
 * the same parameter order, which is not the order in which the fields are declared. Each get()
 * fetches all seven again, and nothing is cached here.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase;
import com.fenmelor.pic.update.coverage.CoverageDownloader;
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader;
import com.fenmelor.pic.update.productivity.ProductivityDownloader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import app.repository2.NotVendorUpdateFetcher;
import app.strings.ResourceManager;

import javax.inject.Provider;

public final class NoveltiesAutoUpdateUseCaseFactory implements Factory<NoveltiesAutoUpdateUseCase> {
    /**
     * The module instance whose provideNoveltiesAutoUpdateUseCase does the construction.
     */
    public final AppModule appComponent;
    public final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;
    public final Provider<CoverageByBrandDownloader> coverageByBrandDownloaderProvider;
    public final Provider<CoverageDownloader> coverageDownloaderProvider;
    public final Provider<LoginRepository> loginRepositoryProvider;
    public final Provider<NotVendorUpdateFetcher> notVendorUpdateFetcherProvider;
    public final Provider<ProductivityDownloader> productivityDownloaderProvider;
    /**
     * Last of the seven dependencies, resolved after the three downloaders.
     */
    public final Provider<ResourceManager> resourceManagerProvider;

    /**
     * Parameter order is fetcher, preferences, login, coverage by brand, coverage, productivity,
     * resources. Each Provider has a distinct element type, so a misplaced one fails to compile.
     */
    public NoveltiesAutoUpdateUseCaseFactory(AppModule appComponent, Provider<NotVendorUpdateFetcher> provider, Provider<AppPreferencesRepository> provider2, Provider<LoginRepository> provider3, Provider<CoverageByBrandDownloader> provider4, Provider<CoverageDownloader> provider5, Provider<ProductivityDownloader> provider6, Provider<ResourceManager> provider7) {
        this.appComponent = appComponent;
        this.notVendorUpdateFetcherProvider = provider;
        this.appPreferencesRepositoryProvider = provider2;
        this.loginRepositoryProvider = provider3;
        this.coverageByBrandDownloaderProvider = provider4;
        this.coverageDownloaderProvider = provider5;
        this.productivityDownloaderProvider = provider6;
        this.resourceManagerProvider = provider7;
    }

    /**
     * Static counterpart to the constructor, with the same parameter order.
     */
    public static NoveltiesAutoUpdateUseCaseFactory create(AppModule appComponent, Provider<NotVendorUpdateFetcher> provider, Provider<AppPreferencesRepository> provider2, Provider<LoginRepository> provider3, Provider<CoverageByBrandDownloader> provider4, Provider<CoverageDownloader> provider5, Provider<ProductivityDownloader> provider6, Provider<ResourceManager> provider7) {
        return new NoveltiesAutoUpdateUseCaseFactory(appComponent, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static NoveltiesAutoUpdateUseCase provideInstance(AppModule appComponent, NotVendorUpdateFetcher notVendorUpdateFetcher, AppPreferencesRepository appPreferencesRepository, LoginRepository loginRepository, CoverageByBrandDownloader coverageByBrandDownloader, CoverageDownloader coverageDownloader, ProductivityDownloader productivityDownloader, ResourceManager resourceManager) {
        // Passes the seven dependencies straight through in the same order, and a null result from
        // the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(appComponent.provideNoveltiesAutoUpdateUseCase(notVendorUpdateFetcher, appPreferencesRepository, loginRepository, coverageByBrandDownloader, coverageDownloader, productivityDownloader, resourceManager));
    }

    @Override // javax.inject.Provider
    public NoveltiesAutoUpdateUseCase get() {
        // Providers are called left to right, so the fetcher is resolved first and the resource
        // manager last. If any of these calls throws, the later providers are not called and no
        // use case is built.
        return provideInstance(this.appComponent, this.notVendorUpdateFetcherProvider.get(), this.appPreferencesRepositoryProvider.get(), this.loginRepositoryProvider.get(), this.coverageByBrandDownloaderProvider.get(), this.coverageDownloaderProvider.get(), this.productivityDownloaderProvider.get(), this.resourceManagerProvider.get());
    }
}
