/*
 * Places four dependencies into ClientsListFragment fields through static setters, one per field.
 * Each field must be at least package-visible, and each call overwrites whatever the field held.
 * The methods do not depend on one another, so their call order does not matter.
 */
package com.fenmelor.pic.clientlist;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.pic.data.repositories.ClienteDiaVisitaRepositoryImpl;
import com.fenmelor.pic.data.repositories.ClienteRepositoryImpl;

import app.data2.SharedPreferencesHelper;

public final class ClientsListFragmentMembersInjector {
    public static void injectClientRepository(ClientsListFragment instance, ClienteRepositoryImpl clientRepository) {
        instance.clientRepository = clientRepository;
    }

    /**
     * The sessionRepository argument is stored in the clienteDiaVisitaRepository field.
     */
    public static void injectSessionRepository(ClientsListFragment instance, ClienteDiaVisitaRepositoryImpl sessionRepository) {
        instance.clienteDiaVisitaRepository = sessionRepository;
    }

    public static void injectPreferences(ClientsListFragment instance, SharedPreferencesHelper preferences) {
        instance.sharedPreferencesHelper = preferences;
    }

    public static void injectViewModelFactory(ClientsListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
