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
 * Static field setters for HomeNewFragment.
 */
public final class HomeNewFragmentInjector {
  public static void injectBackupManager(HomeNewFragment instance, BackupManager backupManager) {
    instance.backupManager = backupManager;
  }

  public static void injectCredentialsRepository(HomeNewFragment instance,
      CredencialesRepository credencialesRepository) {
    instance.credencialesRepository = credencialesRepository;
  }

  /**
   * Stores the FocoRepository2 into the focoRepository field.
   */
  public static void injectFocoRepository(HomeNewFragment instance, FocoRepository2 focoRepository2) {
    instance.focoRepository = focoRepository2;
  }

  public static void injectGroupProductRepository(HomeNewFragment instance,
      GroupProductFocoRepository groupProductFocoRepository) {
    instance.groupProductRepository = groupProductFocoRepository;
  }

  /**
   * Stores the GroupProductIpClientRepository into the appSettings field.
   */
  public static void injectAppSettings(HomeNewFragment instance,
      GroupProductIpClientRepository groupProductIpClientRepository) {
    instance.appSettings = groupProductIpClientRepository;
  }

  /**
   * Stores the PedidoRepository into the syncManager field.
   */
  public static void injectSyncManager(HomeNewFragment instance,
      PedidoRepository pedidoRepository) {
    instance.syncManager = pedidoRepository;
  }

  /**
   * Stores the PedidoItemRepositoryImpl into the settingsRepository field.
   */
  public static void injectSettingsRepository(HomeNewFragment instance,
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
