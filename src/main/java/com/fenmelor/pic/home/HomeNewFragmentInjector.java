/*
 * Assigns each dependency straight onto a field of a HomeNewFragment, one static method per field.
 * None of the methods checks its argument, so a null leaves the field null. Each writes a
 * different field, so the calls can run in any order. Method names do not always match the field
 * they write: injectPreferences, for instance, sets sharedPreferencesHelper.
 */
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
    // Writes the field credencialesRepository, despite the method's name.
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
    // Writes groupProductRepository with the GroupProductFocoRepository instance.
    instance.groupProductRepository = groupProductFocoRepository;
  }

  public static void injectGroupProductIpClientRepository(HomeNewFragment instance,
      GroupProductIpClientRepository groupProductIpClientRepository) {
    // Kept separate from the foco group repository above; the two writes do not affect each other.
    instance.groupProductIpClientRepository = groupProductIpClientRepository;
  }

  public static void injectPedidoRepository(HomeNewFragment instance,
      PedidoRepository pedidoRepository) {
    instance.pedidoRepository = pedidoRepository;
  }

  public static void injectPedidoItemRepositoryImpl(HomeNewFragment instance,
      PedidoItemRepositoryImpl pedidoItemRepositoryImpl) {
    instance.pedidoItemRepositoryImpl = pedidoItemRepositoryImpl;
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
    // A later call replaces the earlier factory; nothing here creates a ViewModel.
    instance.viewModelFactory = viewModelFactory;
  }
}
