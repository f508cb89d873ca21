/*
 * Declares the injector that fills a ClientsMapFragment's members, with a factory that creates it.
 */
package com.fenmelor.pic.clientlist;

import dagger.android.AndroidInjector;

public interface ClientsMapFragmentSubcomponent extends AndroidInjector<ClientsMapFragment> {
    interface Factory extends AndroidInjector.Factory<ClientsMapFragment> {}
}
