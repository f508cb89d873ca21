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

/**
 * Supplies a RoleChangeUseCase from eight dependencies: role login, login, preferences, order and
 * order item repositories, order item discounts, taxes and analytics.
 */
public final class RoleChangeUseCaseFactory implements dagger.internal.Factory<RoleChangeUseCase> {
  public final AppModule component;

  public final Provider<RoleLoginRepository> roleUserStore;

  public final Provider<LoginRepository> roleSessionStore;

  public final Provider<AppPreferencesRepository> roleTokenStore;

  public final Provider<PedidoRepository> roleSettings;

  public final Provider<PedidoItemRepository> roleService;

  public final Provider<OrderItemDiscountRepository> roleRepository;

  public final Provider<TaxRepository> roleNotifier;

  public final Provider<AnalyticsTracker> roleAuditor;

  /**
   * The eight Providers are in the order the component method takes them. Names like roleNotifier
   * and roleAuditor hold a TaxRepository and an AnalyticsTracker, so bind by type, not by name.
   */
  public RoleChangeUseCaseFactory(AppModule component, Provider<RoleLoginRepository> roleUserStore,
      Provider<LoginRepository> roleSessionStore, Provider<AppPreferencesRepository> roleTokenStore,
      Provider<PedidoRepository> roleSettings, Provider<PedidoItemRepository> roleService,
      Provider<OrderItemDiscountRepository> roleRepository, Provider<TaxRepository> roleNotifier,
      Provider<AnalyticsTracker> roleAuditor) {
    this.component = component;
    this.roleUserStore = roleUserStore;
    this.roleSessionStore = roleSessionStore;
    this.roleTokenStore = roleTokenStore;
    this.roleSettings = roleSettings;
    this.roleService = roleService;
    this.roleRepository = roleRepository;
    this.roleNotifier = roleNotifier;
    this.roleAuditor = roleAuditor;
  }

  public static RoleChangeUseCaseFactory create(AppModule component,
      Provider<RoleLoginRepository> roleUserStore, Provider<LoginRepository> roleSessionStore,
      Provider<AppPreferencesRepository> roleTokenStore, Provider<PedidoRepository> roleSettings,
      Provider<PedidoItemRepository> roleService,
      Provider<OrderItemDiscountRepository> roleRepository, Provider<TaxRepository> roleNotifier,
      Provider<AnalyticsTracker> roleAuditor) {
    return new RoleChangeUseCaseFactory(component, roleUserStore, roleSessionStore, roleTokenStore, roleSettings, roleService, roleRepository, roleNotifier, roleAuditor);
  }

  public static RoleChangeUseCase provideRoleChangeUseCase(AppModule component,
      RoleLoginRepository roleUserStore, LoginRepository roleSessionStore,
      AppPreferencesRepository roleTokenStore, PedidoRepository roleSettings,
      PedidoItemRepository roleService, OrderItemDiscountRepository roleRepository,
      TaxRepository roleNotifier, AnalyticsTracker roleAuditor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideRoleChangeUseCase(roleUserStore, roleSessionStore, roleTokenStore, roleSettings, roleService, roleRepository, roleNotifier, roleAuditor));
  }

  @Override
  public RoleChangeUseCase get() {
    // All eight Providers resolve left to right on every call. An exception from one leaves the
    // later ones unresolved, and no use case is built.
    return provideRoleChangeUseCase(component, roleUserStore.get(), roleSessionStore.get(), roleTokenStore.get(), roleSettings.get(), roleService.get(), roleRepository.get(), roleNotifier.get(), roleAuditor.get());
  }
}
