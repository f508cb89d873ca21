/*
 * Declares the injector for UpdateActivity; its nested Factory creates that injector from an
 * activity instance.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.update.UpdateActivity;

import dagger.android.AndroidInjector;

public interface UpdateActivitySubcomponent extends AndroidInjector<UpdateActivity> {

  interface Factory extends AndroidInjector.Factory<UpdateActivity> {}
}
