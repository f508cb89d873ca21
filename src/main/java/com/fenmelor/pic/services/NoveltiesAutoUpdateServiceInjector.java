/*
 * Writes collaborators directly into fields of a NoveltiesAutoUpdateService, with one static
 * method per field. Each method only assigns its argument, so calling one a second time replaces
 * the earlier value.
 */
package com.fenmelor.pic.services;

import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase;

import app.repository2.AppPreferencesRepository;
import app.repository2.LoginRepository;
import app.repository2.SettingRepository;

public final class NoveltiesAutoUpdateServiceInjector {

    // Field injection: injecting fields.
    public static void injectHandler(
            NoveltiesAutoUpdateService noveltiesAutoUpdateService,
            LoginRepository credenciales) {
        // injectHandler stores the login repository in credencialesRepository. There is no null
        // check, so a null is stored as is.
        noveltiesAutoUpdateService.credencialesRepository = credenciales;
    }

    // Field injection: injecting fields.
    public static void injectUpdateUseCase(
            NoveltiesAutoUpdateService noveltiesAutoUpdateService,
            NoveltiesAutoUpdateUseCase updateUseCase) {
        noveltiesAutoUpdateService.noveltiesAutoUpdateUseCase = updateUseCase;
    }

    // Field injection: injecting fields.
    public static void injectRepository(
            NoveltiesAutoUpdateService noveltiesAutoUpdateService,
            AppPreferencesRepository preferencesRepository) {

        // The preferences repository goes into otherDataRepository. injectScheduler below puts a
        // SettingRepository into settingRepository.
        noveltiesAutoUpdateService.otherDataRepository = preferencesRepository;
    }

    // Field injection: injecting fields.
    public static void injectScheduler(
            NoveltiesAutoUpdateService noveltiesAutoUpdateService,
            SettingRepository scheduler) {
        noveltiesAutoUpdateService.settingRepository = scheduler;
    }

}
