/*
 * Builds a RoleChangeUseCase from eight dependencies: role-login, login and preferences
 * repositories, order, order-item, item-discount and tax repositories, and an analytics tracker.
 * The factory stores one Provider for each plus the AppModule. get() resolves all eight and passes
 * them to provideRoleChangeUseCase, which hands them to the module's provideRoleChangeUseCase and
 * rejects a null result. Nothing is resolved at construction, so the dependencies only need to be
 * obtainable when a use case is requested.
 */
package com.fenmelor.pic.di;

import analytics.AnalyticsTracker;
import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import app.repository2.PedidoItemRepository;
import app.repository2.PedidoRepository;
import app.repository2.RoleLoginRepository;
import com.fenmelor.pic.domain.RoleChangeUseCase;
import orders.tax.TaxRepository;
import orderdiscount.OrderItemDiscountRepository;

import javax.inject.Provider;

public final class RoleChangeUseCaseFactory implements dagger.internal.Factory<RoleChangeUseCase> {
  /**
   * The module that performs construction; this class only gathers and forwards arguments.
   */
  public final AppModule component;

  /**
   * One Provider field per module argument follows. Each has a distinct type, so a mix-up in
   * constructor arguments shows up as a compile error.
   */
  public final Provider<RoleLoginRepository> roleLoginRepository;

  public final Provider<LoginRepository> loginRepository;

  public final Provider<AppPreferencesRepository> appPreferencesRepository;

  public final Provider<PedidoRepository> pedidoRepository;

  public final Provider<PedidoItemRepository> pedidoItemRepository;

  public final Provider<OrderItemDiscountRepository> orderItemDiscountRepository;

  public final Provider<TaxRepository> taxRepository;

  public final Provider<AnalyticsTracker> analyticsTracker;

  /**
   * The eight Providers are in the order the component method takes them.
   */
  public RoleChangeUseCaseFactory(AppModule component, Provider<RoleLoginRepository> roleLoginRepository,
      Provider<LoginRepository> loginRepository, Provider<AppPreferencesRepository> appPreferencesRepository,
      Provider<PedidoRepository> pedidoRepository, Provider<PedidoItemRepository> pedidoItemRepository,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepository, Provider<TaxRepository> taxRepository,
      Provider<AnalyticsTracker> analyticsTracker) {
    this.component = component;
    this.roleLoginRepository = roleLoginRepository;
    this.loginRepository = loginRepository;
    this.appPreferencesRepository = appPreferencesRepository;
    this.pedidoRepository = pedidoRepository;
    this.pedidoItemRepository = pedidoItemRepository;
    this.orderItemDiscountRepository = orderItemDiscountRepository;
    this.taxRepository = taxRepository;
    this.analyticsTracker = analyticsTracker;
  }

  /**
   * Static creator that mirrors the constructor argument for argument, so callers need not invoke
   * the constructor directly.
   */
  public static RoleChangeUseCaseFactory create(AppModule component,
      Provider<RoleLoginRepository> roleLoginRepository, Provider<LoginRepository> loginRepository,
      Provider<AppPreferencesRepository> appPreferencesRepository, Provider<PedidoRepository> pedidoRepository,
      Provider<PedidoItemRepository> pedidoItemRepository,
      Provider<OrderItemDiscountRepository> orderItemDiscountRepository, Provider<TaxRepository> taxRepository,
      Provider<AnalyticsTracker> analyticsTracker) {
    return new RoleChangeUseCaseFactory(component, roleLoginRepository, loginRepository, appPreferencesRepository, pedidoRepository, pedidoItemRepository, orderItemDiscountRepository, taxRepository, analyticsTracker);
  }

  public static RoleChangeUseCase provideRoleChangeUseCase(AppModule component,
      RoleLoginRepository roleLoginRepository, LoginRepository loginRepository,
      AppPreferencesRepository appPreferencesRepository, PedidoRepository pedidoRepository,
      PedidoItemRepository pedidoItemRepository, OrderItemDiscountRepository orderItemDiscountRepository,
      TaxRepository taxRepository, AnalyticsTracker analyticsTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // result is never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideRoleChangeUseCase(roleLoginRepository, loginRepository, appPreferencesRepository, pedidoRepository, pedidoItemRepository, orderItemDiscountRepository, taxRepository, analyticsTracker));
  }

  @Override
  public RoleChangeUseCase get() {
    // The eight Provider.get() calls run left to right before the module call. If any of them
    // throws, the use case is not built and the later Providers are not called.
    return provideRoleChangeUseCase(component, roleLoginRepository.get(), loginRepository.get(), appPreferencesRepository.get(), pedidoRepository.get(), pedidoItemRepository.get(), orderItemDiscountRepository.get(), taxRepository.get(), analyticsTracker.get());
  }
}
