/*
 * Builds a GetAvanceFocosUseCase in two stages on the same AppModule. It first asks
 * provideGetResumenFocosUseCase for a resumen use case made from five repositories, then passes
 * that, together with the FocoRepository2, to provideGetAvanceFocosUseCase. The inner use case has
 * no factory or provider of its own here, so each get() creates it afresh and it is not shared
 * with other consumers. All six repository providers are resolved on each get() before either
 * module method runs.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.domain.focos.GetAvanceFocosUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.focos.repository.FocoRepository2;
import app.focos.repository.GroupProductFocoRepository;
import app.focos.repository.GroupProductIpClientRepository;
import app.repository2.ArticuloRepository;
import app.repository2.ClienteRepository;

import javax.inject.Provider;

public final class GetAvanceFocosUseCaseFactory implements Factory<GetAvanceFocosUseCase> {
    public final AppModule component;
    /**
     * Only dependency that goes straight to provideGetAvanceFocosUseCase; the other five feed the
     * inner resumen use case.
     */
    public final Provider<FocoRepository2> focoRepository;
    public final Provider<GroupProductFocoRepository> groupProductFocoRepository;
    public final Provider<GroupProductIpClientRepository> groupProductIpClientRepository;
    public final Provider<app.repository2.PedidoRepository> pedidoRepository;
    public final Provider<ArticuloRepository> articuloRepository;
    public final Provider<ClienteRepository> clienteRepository;

    public GetAvanceFocosUseCaseFactory(AppModule component, Provider<FocoRepository2> focoRepository, Provider<GroupProductFocoRepository> groupProductFocoRepository, Provider<GroupProductIpClientRepository> groupProductIpClientRepository, Provider<app.repository2.PedidoRepository> pedidoRepository, Provider<ArticuloRepository> articuloRepository, Provider<ClienteRepository> clienteRepository) {
        this.component = component;
        this.focoRepository = focoRepository;
        this.groupProductFocoRepository = groupProductFocoRepository;
        this.groupProductIpClientRepository = groupProductIpClientRepository;
        this.pedidoRepository = pedidoRepository;
        this.articuloRepository = articuloRepository;
        this.clienteRepository = clienteRepository;
    }

    public static GetAvanceFocosUseCaseFactory create(AppModule component, Provider<FocoRepository2> focoRepository, Provider<GroupProductFocoRepository> groupProductFocoRepository, Provider<GroupProductIpClientRepository> groupProductIpClientRepository, Provider<app.repository2.PedidoRepository> pedidoRepository, Provider<ArticuloRepository> articuloRepository, Provider<ClienteRepository> clienteRepository) {
        return new GetAvanceFocosUseCaseFactory(component, focoRepository, groupProductFocoRepository, groupProductIpClientRepository, pedidoRepository, articuloRepository, clienteRepository);
    }

    public static GetAvanceFocosUseCase provide(AppModule instance, FocoRepository2 focoRepository, GroupProductFocoRepository groupProductFocoRepository, GroupProductIpClientRepository groupProductIpClientRepository, app.repository2.PedidoRepository pedidoRepository, ArticuloRepository articuloRepository, ClienteRepository clienteRepository) {
        // Java evaluates the inner provideGetResumenFocosUseCase call before the outer one, so an
        // exception there stops the build before provideGetAvanceFocosUseCase is reached; only the
        // outer result is null-checked, and the inner one is handed on unchecked.
        return Preconditions.checkNotNullFromProvides(instance.provideGetAvanceFocosUseCase(focoRepository, instance.provideGetResumenFocosUseCase(groupProductFocoRepository, groupProductIpClientRepository, pedidoRepository, articuloRepository, clienteRepository)));
    }

    @Override // javax.inject.Provider
    public GetAvanceFocosUseCase get() {
        // Providers are drawn left to right, foco first, so any side effects of their get() calls
        // happen in that order.
        return provide(this.component, this.focoRepository.get(), this.groupProductFocoRepository.get(), this.groupProductIpClientRepository.get(), this.pedidoRepository.get(), this.articuloRepository.get(), this.clienteRepository.get());
    }
}
