/*
 * Dagger Android injector for MainActivity; its nested Factory creates the injector.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  interface Factory extends AndroidInjector.Factory<MainActivity> {}

}
