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

/**
 * Builds HomeUseCase from eleven inputs, all passed in constructor order to the component's
 * provideHomeUseCase.
 */
public final class HomeUseCaseFactory implements Factory<HomeUseCase> {
  public final AppModule component;

  public final Provider<PedidoGridRepository> firstRepositoryProvider;

  public final Provider<SettingRepository> secondRepositoryProvider;

  public final Provider<PedidoItemRepository> thirdRepositoryProvider;

  public final Provider<PedidoRepository> fourthRepositoryProvider;

  /**
   * This sits between the fourth and fifth numbered providers. The numbering skips it and
   * axPicServiceProvider, so the position in the list counts, not the number in a name.
   */
  public final Provider<OrderItemDiscountRepository> discountProvider;

  public final Provider<TaxRepository> fifthRepositoryProvider;

  public final Provider<PedidoController> sixthRepositoryProvider;

  public final Provider<SyncService> seventhRepositoryProvider;

  public final Provider<AxPicService> axPicServiceProvider;

  /**
   * eighthProvider and ninthProvider carry BackupManager and DatabaseRestorer, which are the last
   * two arguments of provideHomeUseCase.
   */
  public final Provider<BackupManager> eighthProvider;

  public final Provider<DatabaseRestorer> ninthProvider;

  public HomeUseCaseFactory(AppModule component,
      Provider<PedidoGridRepository> firstRepositoryProvider,
      Provider<SettingRepository> secondRepositoryProvider,
      Provider<PedidoItemRepository> thirdRepositoryProvider,
      Provider<PedidoRepository> fourthRepositoryProvider,
      Provider<OrderItemDiscountRepository> discountProvider,
      Provider<TaxRepository> fifthRepositoryProvider,
      Provider<PedidoController> sixthRepositoryProvider,
      Provider<SyncService> seventhRepositoryProvider,
      Provider<AxPicService> axPicServiceProvider, Provider<BackupManager> eighthProvider,
      Provider<DatabaseRestorer> ninthProvider) {
    this.component = component;
    this.firstRepositoryProvider = firstRepositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.thirdRepositoryProvider = thirdRepositoryProvider;
    this.fourthRepositoryProvider = fourthRepositoryProvider;
    this.discountProvider = discountProvider;
    this.fifthRepositoryProvider = fifthRepositoryProvider;
    this.sixthRepositoryProvider = sixthRepositoryProvider;
    this.seventhRepositoryProvider = seventhRepositoryProvider;
    this.axPicServiceProvider = axPicServiceProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
  }

  @Override
  public HomeUseCase get() {
    // All eleven providers are resolved, in field order, before the use case is built. An
    // exception from any of them stops construction, and nothing is cached here.
    return proxyProvideHomeUseCase(component, firstRepositoryProvider.get(), secondRepositoryProvider.get(), thirdRepositoryProvider.get(), fourthRepositoryProvider.get(), discountProvider.get(), fifthRepositoryProvider.get(), sixthRepositoryProvider.get(), seventhRepositoryProvider.get(), axPicServiceProvider.get(), eighthProvider.get(), ninthProvider.get());
  }

  public static HomeUseCaseFactory create(AppModule component,
      Provider<PedidoGridRepository> firstRepositoryProvider,
      Provider<SettingRepository> secondRepositoryProvider,
      Provider<PedidoItemRepository> thirdRepositoryProvider,
      Provider<PedidoRepository> fourthRepositoryProvider,
      Provider<OrderItemDiscountRepository> discountProvider,
      Provider<TaxRepository> fifthRepositoryProvider,
      Provider<PedidoController> sixthRepositoryProvider,
      Provider<SyncService> seventhRepositoryProvider,
      Provider<AxPicService> axPicServiceProvider, Provider<BackupManager> eighthProvider,
      Provider<DatabaseRestorer> ninthProvider) {
    return new HomeUseCaseFactory(component, firstRepositoryProvider, secondRepositoryProvider, thirdRepositoryProvider, fourthRepositoryProvider, discountProvider, fifthRepositoryProvider, sixthRepositoryProvider, seventhRepositoryProvider, axPicServiceProvider, eighthProvider, ninthProvider);
  }

  public static HomeUseCase proxyProvideHomeUseCase(AppModule instance,
      PedidoGridRepository pedidoGridRepository, SettingRepository settingsRepository,
      PedidoItemRepository pedidoItemRepository, PedidoRepository pedidoRepository,
      OrderItemDiscountRepository pedidoItemDiscountRepository, TaxRepository pedidoItemTaxRepository,
      PedidoController pedidoController, SyncService syncService, AxPicService axClient,
      BackupManager backupManager, DatabaseRestorer databaseRestorer) {
    // The parameter order must match provideHomeUseCase. All eleven types differ, so the compiler
    // rejects a reorder.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeUseCase(pedidoGridRepository, settingsRepository, pedidoItemRepository, pedidoRepository, pedidoItemDiscountRepository, pedidoItemTaxRepository, pedidoController, syncService, axClient, backupManager, databaseRestorer));
  }
}
