package com.fenmelor.pic.di;

import app.focos.repository.GroupProductFocoRepository;
import app.focos.repository.GroupProductIpClientRepository;
import app.repository2.ClienteRepository;
import app.repository2.PedidoRepository;

import com.fenmelor.pic.domain.focos.GetResumenFocosUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds GetResumenFocosUseCase. Five providers resolve in declaration order, then
 * provideGetResumenFocosUseCase receives them positionally.
 */
public final class ResumenFocosUseCaseFactory implements Factory<GetResumenFocosUseCase> {
  public final AppModule component;

  public final Provider<GroupProductFocoRepository> focosRepoProvider;

  public final Provider<GroupProductIpClientRepository> focosProvider;

  /**
   * sessionProvider supplies a PedidoRepository and pdvProvider a ClienteRepository. The names do
   * not describe the contents, so keep argument positions aligned.
   */
  public final Provider<PedidoRepository> sessionProvider;

  /**
   * This app.repository2.ArticuloRepository comes from package repositories, not the dao.ArticuloRepository
   * produced by DependencyFactory0. The two are separate types.
   */
  public final Provider<app.repository2.ArticuloRepository> dataProvider;

  public final Provider<ClienteRepository> pdvProvider;

  public ResumenFocosUseCaseFactory(AppModule component,
      Provider<GroupProductFocoRepository> focosRepoProvider,
      Provider<GroupProductIpClientRepository> focosProvider,
      Provider<PedidoRepository> sessionProvider, Provider<app.repository2.ArticuloRepository> dataProvider,
      Provider<ClienteRepository> pdvProvider) {
    this.component = component;
    this.focosRepoProvider = focosRepoProvider;
    this.focosProvider = focosProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.pdvProvider = pdvProvider;
  }

  @Override
  public GetResumenFocosUseCase get() {
    // If any provider throws, the later ones are skipped and the module call never happens.
    return proxyProvideResumenFocos(component, focosRepoProvider.get(), focosProvider.get(), sessionProvider.get(), dataProvider.get(), pdvProvider.get());
  }

  public static ResumenFocosUseCaseFactory create(AppModule component,
      Provider<GroupProductFocoRepository> focosRepoProvider,
      Provider<GroupProductIpClientRepository> focosProvider,
      Provider<PedidoRepository> sessionProvider, Provider<app.repository2.ArticuloRepository> dataProvider,
      Provider<ClienteRepository> pdvProvider) {
    return new ResumenFocosUseCaseFactory(component, focosRepoProvider, focosProvider, sessionProvider, dataProvider, pdvProvider);
  }

  public static GetResumenFocosUseCase proxyProvideResumenFocos(AppModule instance,
      GroupProductFocoRepository focosRepo, GroupProductIpClientRepository focos,
      PedidoRepository session, app.repository2.ArticuloRepository data, ClienteRepository pdv) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetResumenFocosUseCase(focosRepo, focos, session, data, pdv));
  }
}
