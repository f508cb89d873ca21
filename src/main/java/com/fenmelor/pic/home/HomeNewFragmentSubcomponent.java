/*
 * Dagger-android injector for HomeNewFragment, with a nested Factory that builds it.
 */
package com.fenmelor.pic.home;

import dagger.android.AndroidInjector;

public interface HomeNewFragmentSubcomponent extends AndroidInjector<HomeNewFragment> {
  interface Factory extends AndroidInjector.Factory<HomeNewFragment> {}
}
