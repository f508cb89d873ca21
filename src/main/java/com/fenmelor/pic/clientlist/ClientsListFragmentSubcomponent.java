/*
 * Declares the injector that fills a ClientsListFragment's members, with a factory that creates
 * it.
 */
package com.fenmelor.pic.clientlist;

import dagger.android.AndroidInjector;

public interface ClientsListFragmentSubcomponent extends AndroidInjector<ClientsListFragment> {
    interface Factory extends AndroidInjector.Factory<ClientsListFragment> {}
}
