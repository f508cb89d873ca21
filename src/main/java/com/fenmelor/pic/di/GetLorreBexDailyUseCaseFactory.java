/*
 * Supplies GetLorreBexDailyUseCase by pulling a GroupProductRepository2, a PedidoRepository, a
 * GroupProductVolumenRepository2 and a GroupProductArticuloRepository from their providers and
 * handing them to the module's provideGetLorreBexDailyUseCase. The static provideInstance does the
 * construction and the null check, so get() only gathers dependencies. Nothing is cached between
 * calls.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.GetLorreBexDailyUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.GroupProductArticuloRepository;
import app.repository.GroupProductRepository2;
import app.repository.GroupProductVolumenRepository2;
import app.repository2.PedidoRepository;

import javax.inject.Provider;

/**
 * Builds GetLorreBexDailyUseCase from four repositories. The fields are declared in a
 * different order from the constructor. Only the constructor order matters, and it matches the
 * argument order of provideGetLorreBexDailyUseCase.
 */
public final class GetLorreBexDailyUseCaseFactory implements Factory<GetLorreBexDailyUseCase> {
    /**
     * The module instance whose provideGetLorreBexDailyUseCase builds the use case.
     */
    public final AppModule appComponent;
    public final Provider<GroupProductArticuloRepository> groupProductArticuloRepositoryProvider;
    /**
     * Holds the GroupProductRepository2 provider, although the field name drops the 2 that ends
     * the type name.
     */
    public final Provider<GroupProductRepository2> groupProductRepositoryProvider;
    public final Provider<GroupProductVolumenRepository2> groupProductVolumenRepositoryProvider;
    public final Provider<PedidoRepository> pedidoRepositoryProvider;

    /**
     * Provider order is group, pedido, volumen, articulo. Each Provider has a distinct element
     * type, so a misplaced argument fails to compile.
     */
    public GetLorreBexDailyUseCaseFactory(AppModule appComponent, Provider<GroupProductRepository2> provider, Provider<PedidoRepository> provider2, Provider<GroupProductVolumenRepository2> provider3, Provider<GroupProductArticuloRepository> provider4) {
        this.appComponent = appComponent;
        this.groupProductRepositoryProvider = provider;
        this.pedidoRepositoryProvider = provider2;
        this.groupProductVolumenRepositoryProvider = provider3;
        this.groupProductArticuloRepositoryProvider = provider4;
    }

    public static GetLorreBexDailyUseCaseFactory create(AppModule appComponent, Provider<GroupProductRepository2> provider, Provider<PedidoRepository> provider2, Provider<GroupProductVolumenRepository2> provider3, Provider<GroupProductArticuloRepository> provider4) {
        return new GetLorreBexDailyUseCaseFactory(appComponent, provider, provider2, provider3, provider4);
    }

    public static GetLorreBexDailyUseCase provideInstance(AppModule appComponent, GroupProductRepository2 groupProductRepository2, PedidoRepository pedidoRepository, GroupProductVolumenRepository2 groupProductVolumenRepository2, GroupProductArticuloRepository groupProductArticuloRepository) {
        // Wraps the module call so that a null use case raises NullPointerException here, at
        // construction time, rather than later.
        return Preconditions.checkNotNullFromProvides(appComponent.provideGetLorreBexDailyUseCase(groupProductRepository2, pedidoRepository, groupProductVolumenRepository2, groupProductArticuloRepository));
    }

    @Override // javax.inject.Provider
    public GetLorreBexDailyUseCase get() {
        // Each of the four providers is called once per get() in constructor order. A provider
        // that throws stops the build before the module method runs.
        return provideInstance(this.appComponent, this.groupProductRepositoryProvider.get(), this.pedidoRepositoryProvider.get(), this.groupProductVolumenRepositoryProvider.get(), this.groupProductArticuloRepositoryProvider.get());
    }
}
