package com.fenmelor.pic.home;

import androidx.lifecycle.ViewModelProvider;

import app.backup.BackupManager;
import app.focos.repository.FocoRepository2;
import app.focos.repository.GroupProductFocoRepository;
import app.focos.repository.GroupProductIpClientRepository;
import app.data2.SharedPreferencesHelper;
import app.repository2.PedidoRepository;

import com.fenmelor.pic.data.repositories.CredencialesRepository;
import com.fenmelor.pic.data.repositories.PedidoItemRepositoryImpl;
import com.fenmelor.pic.data.repositories.PedidosRepository;

/**
 * Static field setters for HomeNewFragment. Several method names do not match the field they write
 * or the type they take, so check the body before relying on a name.
 */
public final class HomeNewFragmentInjector {
  /**
   * Despite the method name, this stores the BackupManager into backupManager.
   */
  public static void injectUserSession(HomeNewFragment instance, BackupManager backupManager) {
    instance.backupManager = backupManager;
  }

  public static void injectCredentialsRepository(HomeNewFragment instance,
      CredencialesRepository credencialesRepository) {
    instance.credencialesRepository = credencialesRepository;
  }

  /**
   * Stores the FocoRepository2 into the focoRepository field.
   */
  public static void injectDialogHelper(HomeNewFragment instance, FocoRepository2 focoRepository2) {
    instance.focoRepository = focoRepository2;
  }

  public static void injectPrinterHelper(HomeNewFragment instance,
      GroupProductFocoRepository groupProductFocoRepository) {
    instance.groupProductRepository = groupProductFocoRepository;
  }

  /**
   * Stores the GroupProductIpClientRepository into the appSettings field.
   */
  public static void injectSyncHelper(HomeNewFragment instance,
      GroupProductIpClientRepository groupProductIpClientRepository) {
    instance.appSettings = groupProductIpClientRepository;
  }

  /**
   * Stores the PedidoRepository into the syncManager field.
   */
  public static void injectRemoteService(HomeNewFragment instance,
      PedidoRepository pedidoRepository) {
    instance.syncManager = pedidoRepository;
  }

  /**
   * Stores the PedidoItemRepositoryImpl into the settingsRepository field.
   */
  public static void injectClientRepository(HomeNewFragment instance,
      PedidoItemRepositoryImpl pedidoItemRepositoryImpl) {
    instance.settingsRepository = pedidoItemRepositoryImpl;
  }

  public static void injectPedidosRepository(HomeNewFragment instance,
      PedidosRepository pedidosRepository) {
    instance.pedidosRepository = pedidosRepository;
  }

  public static void injectPreferences(HomeNewFragment instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectViewModelFactory(HomeNewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
