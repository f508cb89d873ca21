/*
 * Static setters put a ClienteRepository and a view model factory into ClientsMapFragment fields,
 * overwriting any previous values; the two calls are independent of each other.
 */
package com.fenmelor.pic.clientlist;

import androidx.lifecycle.ViewModelProvider;

import app.repository2.ClienteRepository;

public final class ClientsMapFragmentMembersInjector {
    public static void injectRepository(ClientsMapFragment instance, ClienteRepository clientRepository) {
        instance.clientRepository = clientRepository;
    }

    public static void injectViewModelFactory(ClientsMapFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
