/*
 * Declares the injector for SendActivity; the nested Factory creates it from an activity instance.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.send.SendActivity;

import dagger.android.AndroidInjector;

public interface SendActivitySubcomponent extends AndroidInjector<SendActivity> {

  interface Factory extends AndroidInjector.Factory<SendActivity> {}
}
