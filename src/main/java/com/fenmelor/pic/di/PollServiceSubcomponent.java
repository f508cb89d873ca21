/*
 * Dagger Android injector for PollService; its nested Factory creates the injector.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.PollService;

import dagger.android.AndroidInjector;

public interface PollServiceSubcomponent extends AndroidInjector<PollService> {
  interface Factory extends AndroidInjector.Factory<PollService> {}

}
