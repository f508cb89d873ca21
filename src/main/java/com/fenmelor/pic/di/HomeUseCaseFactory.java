/*
 * Builds a HomeUseCase through the AppModule's provideHomeUseCase from eleven inputs. These are
 * the grid, item, order and settings repositories, a discount and a tax repository, the order
 * controller, the sync service, the AxPicService client, a BackupManager and a DatabaseRestorer.
 * The constructor and create keep one provider per input. get() resolves all eleven in field order
 * and passes them to the static proxy, which forwards them by position and throws
 * NullPointerException when the module returns null.
 */
package com.fenmelor.pic.di;

import app.backup.BackupManager;
import app.backup.DatabaseRestorer;

import com.fenmelor.pic.domain.home.HomeUseCase;
import com.fenmelor.pic.services.AxPicService;

import app.data.PedidoController;
import app.data.SyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import orderdiscount.OrderItemDiscountRepository;

import javax.inject.Provider;

import app.repository2.PedidoGridRepository;
import app.repository2.PedidoItemRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;

import orders.tax.TaxRepository;

public final class HomeUseCaseFactory implements Factory<HomeUseCase> {
  public final AppModule component;

  public final Provider<PedidoGridRepository> pedidoGridRepositoryProvider;

  public final Provider<SettingRepository> settingRepositoryProvider;

  public final Provider<PedidoItemRepository> pedidoItemRepositoryProvider;

  public final Provider<PedidoRepository> pedidoRepositoryProvider;

  /**
   * Yields the OrderItemDiscountRepository that the module receives as
   * pedidoItemDiscountRepository, fifth in order.
   */
  public final Provider<OrderItemDiscountRepository> discountProvider;

  /**
   * The TaxRepository arrives in the module as pedidoItemTaxRepository, sixth in order.
   */
  public final Provider<TaxRepository> taxRepositoryProvider;

  public final Provider<PedidoController> pedidoControllerProvider;

  public final Provider<SyncService> syncServiceProvider;

  /**
   * The AxPicService from here is passed as axClient, the ninth argument. ReciboDaoFactory takes
   * the same service type.
   */
  public final Provider<AxPicService> axPicServiceProvider;

  /**
   * BackupManager and DatabaseRestorer are the last two arguments of provideHomeUseCase.
   */
  public final Provider<BackupManager> backupManagerProvider;

  /**
   * DatabaseRestorer is resolved last on each get(), right after BackupManager.
   */
  public final Provider<DatabaseRestorer> databaseRestorerProvider;

  /**
   * Only stores the providers. Nothing, including the backup and restore objects, is built until
   * get() runs.
   */
  public HomeUseCaseFactory(AppModule component,
      Provider<PedidoGridRepository> pedidoGridRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PedidoItemRepository> pedidoItemRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<OrderItemDiscountRepository> discountProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<AxPicService> axPicServiceProvider, Provider<BackupManager> backupManagerProvider,
      Provider<DatabaseRestorer> databaseRestorerProvider) {
    this.component = component;
    this.pedidoGridRepositoryProvider = pedidoGridRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.pedidoItemRepositoryProvider = pedidoItemRepositoryProvider;
    this.pedidoRepositoryProvider = pedidoRepositoryProvider;
    this.discountProvider = discountProvider;
    this.taxRepositoryProvider = taxRepositoryProvider;
    this.pedidoControllerProvider = pedidoControllerProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.axPicServiceProvider = axPicServiceProvider;
    this.backupManagerProvider = backupManagerProvider;
    this.databaseRestorerProvider = databaseRestorerProvider;
  }

  @Override
  public HomeUseCase get() {
    // Each call resolves all eleven providers again and asks the module for another use case. A
    // provider that throws stops the chain before the later providers run.
    return proxyProvideHomeUseCase(component, pedidoGridRepositoryProvider.get(), settingRepositoryProvider.get(), pedidoItemRepositoryProvider.get(), pedidoRepositoryProvider.get(), discountProvider.get(), taxRepositoryProvider.get(), pedidoControllerProvider.get(), syncServiceProvider.get(), axPicServiceProvider.get(), backupManagerProvider.get(), databaseRestorerProvider.get());
  }

  /**
   * Works like the constructor: it returns a new factory over the given providers and checks none
   * of them.
   */
  public static HomeUseCaseFactory create(AppModule component,
      Provider<PedidoGridRepository> pedidoGridRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PedidoItemRepository> pedidoItemRepositoryProvider,
      Provider<PedidoRepository> pedidoRepositoryProvider,
      Provider<OrderItemDiscountRepository> discountProvider,
      Provider<TaxRepository> taxRepositoryProvider,
      Provider<PedidoController> pedidoControllerProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<AxPicService> axPicServiceProvider, Provider<BackupManager> backupManagerProvider,
      Provider<DatabaseRestorer> databaseRestorerProvider) {
    return new HomeUseCaseFactory(component, pedidoGridRepositoryProvider, settingRepositoryProvider, pedidoItemRepositoryProvider, pedidoRepositoryProvider, discountProvider, taxRepositoryProvider, pedidoControllerProvider, syncServiceProvider, axPicServiceProvider, backupManagerProvider, databaseRestorerProvider);
  }

  /**
   * Parameter names differ from the field names, as settingsRepository does for
   * settingRepositoryProvider. Position and type alone decide what the module receives.
   */
  public static HomeUseCase proxyProvideHomeUseCase(AppModule instance,
      PedidoGridRepository pedidoGridRepository, SettingRepository settingsRepository,
      PedidoItemRepository pedidoItemRepository, PedidoRepository pedidoRepository,
      OrderItemDiscountRepository pedidoItemDiscountRepository, TaxRepository pedidoItemTaxRepository,
      PedidoController pedidoController, SyncService syncService, AxPicService axClient,
      BackupManager backupManager, DatabaseRestorer databaseRestorer) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeUseCase(pedidoGridRepository, settingsRepository, pedidoItemRepository, pedidoRepository, pedidoItemDiscountRepository, pedidoItemTaxRepository, pedidoController, syncService, axClient, backupManager, databaseRestorer));
  }
}
