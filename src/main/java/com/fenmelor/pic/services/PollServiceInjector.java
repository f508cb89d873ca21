/*
 * Sets fields of a PollService from outside, with one static method per field. Each method only
 * assigns its argument, does no checks, and overwrites any value set earlier.
 */
package com.fenmelor.pic.services;

import app.bancos.ReciboDao;
import app.data.LazyDataCache;
import app.focos.repository.FocoRepository2;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductVolumenRepository2;
import orderdiscount.OrderItemDiscountRepository;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;
import app.repository2.LoginRepository;
import app.repository2.SettingRepository;
import orders.tax.TaxRepository;

public final class PollServiceInjector {

  // Field injection: injecting fields
  public static void injectNotifier(PollService pollService, LazyDataCache cacheController) {
    // The LazyDataCache is stored as cacheCtrl.
    pollService.cacheCtrl = cacheController;
  }

  // Field injection: injecting fields
  public static void injectCustomerRepository(PollService pollService, ClienteRepository repo) {
    pollService.clientRepository = repo;
  }

  // Field injection: injecting fields
  public static void injectRouteRepository(PollService pollService, ClienteDiaVisitaRepository repo) {
    pollService.clienteDiaVisitaRepository = repo;
  }

  // Field injection: injecting fields
  public static void injectVisitRepository(PollService pollService, LoginRepository credentials) {
    // The login repository is stored in credencialesRepository.
    pollService.credencialesRepository = credentials;
  }

  // Field injection: injecting fields
  public static void injectPollStore(
          PollService pollService,
          FocoRepository2 pollStore) {
    pollService.focoRepository = pollStore;
  }

  // Field injection: injecting fields
  public static void injectPollSettings(
          PollService pollService,
          GroupProductCoberturaRepository2 pollStore) {
    // The coverage group repository goes into groupProductCoberturaRepository.
    pollService.groupProductCoberturaRepository = pollStore;
  }

  /**
   * Puts the volume group repository into groupProductVolumenRepository.
   */
  public static void injectPollCache(
          PollService pollService,
          GroupProductVolumenRepository2 pollStore) {
    pollService.groupProductVolumenRepository = pollStore;
  }

  /**
   * Stores the OrderItemDiscountRepository in orderItemDiscountRepository.
   */
  public static void injectPollTimer(
          PollService pollService,
          OrderItemDiscountRepository pollStore) {
    pollService.orderItemDiscountRepository = pollStore;
  }

  /**
   * The TaxRepository is stored in the field ralraVikRepository.
   */
  public static void injectPollSync(
          PollService pollService,
          TaxRepository pollStore) {
    pollService.ralraVikRepository = pollStore;
  }

  /**
   * Sets otherDataRepository from the AppPreferencesRepository.
   */
  public static void injectPollRepository(PollService pollService, AppPreferencesRepository repo) {
    pollService.otherDataRepository = repo;
  }

  /**
   * The ReciboDao argument becomes reciboRepository.
   */
  public static void injectPollLogger(PollService pollService, ReciboDao logger) {
    pollService.reciboRepository = logger;
  }

  // Field injection: injecting fields
  public static void injectScheduler(
          PollService pollService,
          SettingRepository settingRepository) {
    pollService.settingRepository = settingRepository;
  }

}
