/*
 * Dagger subcomponent that injects an UpdateFragment and is created through its nested factory
 * interface.
 */
package com.fenmelor.pic.update;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UpdateFragmentComponent extends AndroidInjector<UpdateFragment> {

  @Subcomponent.Factory
  interface UpdateFragmentComponentBuilder extends AndroidInjector.Factory<UpdateFragment> {}
}
