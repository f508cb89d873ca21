/*
 * Supplies a GetResumenFocosUseCase by fetching five repositories, two from app.focos.repository
 * and three from app.repository2, and passing them with the stored AppModule to
 * provideGetResumenFocosUseCase. Construction only stores the providers. Nothing is cached, so
 * each get() asks all five in declaration order and calls the module again. If the module returns
 * null, checkNotNullFromProvides throws NullPointerException.
 */
package com.fenmelor.pic.di;

import app.focos.repository.GroupProductFocoRepository;
import app.focos.repository.GroupProductIpClientRepository;
import app.repository2.ClienteRepository;
import app.repository2.PedidoRepository;

import com.fenmelor.pic.domain.focos.GetResumenFocosUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResumenFocosUseCaseFactory implements Factory<GetResumenFocosUseCase> {
  public final AppModule component;

  /**
   * GroupProductFocoRepository is the first input and the first provider asked.
   */
  public final Provider<GroupProductFocoRepository> groupProductFocoRepositoryProvider;

  /**
   * The same app.focos.repository GroupProductIpClientRepository that ProfilePdvUseCaseFactory
   * fetches, not the GroupProductIPClienteRepository2 type.
   */
  public final Provider<GroupProductIpClientRepository> groupProductIpClientRepositoryProvider;

  /**
   * PedidoRepository from app.repository2, third in the module call.
   */
  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  /**
   * This app.repository2.ArticuloRepository comes from package repositories, not the dao.ArticuloRepository
   * produced by DependencyFactory0. The two are separate types.
   */
  public final Provider<app.repository2.ArticuloRepository> articuloRepositoryProvider;

  /**
   * ClienteRepository is last here, while ProfilePdvUseCaseFactory fetches it first; the order is
   * fixed for each module method.
   */
  public final Provider<ClienteRepository> clienteRepositoryProvider;

  public ResumenFocosUseCaseFactory(AppModule component,
      Provider<GroupProductFocoRepository> groupProductFocoRepositoryProvider,
      Provider<GroupProductIpClientRepository> groupProductIpClientRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider, Provider<app.repository2.ArticuloRepository> articuloRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider) {
    this.component = component;
    this.groupProductFocoRepositoryProvider = groupProductFocoRepositoryProvider;
    this.groupProductIpClientRepositoryProvider = groupProductIpClientRepositoryProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.articuloRepositoryProvider = articuloRepositoryProvider;
    this.clienteRepositoryProvider = clienteRepositoryProvider;
  }

  /**
   * A provider that throws stops evaluation, so later repositories are not fetched and the module
   * is not called.
   */
  @Override
  public GetResumenFocosUseCase get() {
    return proxyProvideResumenFocos(component, groupProductFocoRepositoryProvider.get(), groupProductIpClientRepositoryProvider.get(), pedidoRepositoryProvider.get(), articuloRepositoryProvider.get(), clienteRepositoryProvider.get());
  }

  /**
   * Static builder with the constructor's parameter order, including the fully qualified
   * ArticuloRepository.
   */
  public static ResumenFocosUseCaseFactory create(AppModule component,
      Provider<GroupProductFocoRepository> groupProductFocoRepositoryProvider,
      Provider<GroupProductIpClientRepository> groupProductIpClientRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider, Provider<app.repository2.ArticuloRepository> articuloRepositoryProvider,
      Provider<ClienteRepository> clienteRepositoryProvider) {
    return new ResumenFocosUseCaseFactory(component, groupProductFocoRepositoryProvider, groupProductIpClientRepositoryProvider, pedidoRepositoryProvider, articuloRepositoryProvider, clienteRepositoryProvider);
  }

  /**
   * Callers holding all five repositories can call this directly instead of going through get().
   */
  public static GetResumenFocosUseCase proxyProvideResumenFocos(AppModule instance,
      GroupProductFocoRepository groupProductFocoRepository, GroupProductIpClientRepository groupProductIpClientRepository,
      PedidoRepository pedidoRepository, app.repository2.ArticuloRepository articuloRepository, ClienteRepository clienteRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetResumenFocosUseCase(groupProductFocoRepository, groupProductIpClientRepository, pedidoRepository, articuloRepository, clienteRepository));
  }
}
