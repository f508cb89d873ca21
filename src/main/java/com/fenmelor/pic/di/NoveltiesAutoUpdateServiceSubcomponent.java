/*
 * Declares the injector for NoveltiesAutoUpdateService; the nested Factory's create takes the
 * service and returns its injector.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.NoveltiesAutoUpdateService;

import dagger.android.AndroidInjector;

public interface NoveltiesAutoUpdateServiceSubcomponent extends AndroidInjector<NoveltiesAutoUpdateService> {

  interface Factory extends AndroidInjector.Factory<NoveltiesAutoUpdateService> {}
}
