package com.fenmelor.pic.cmqaxum2.garnetor;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This is the subcomponent for the {@link GarneTorFragment} fragment.
 */
@Subcomponent
public interface GarneTorFragmentSubcomponent extends
        AndroidInjector<GarneTorFragment> {

    /**
     * Lets the injector create one subcomponent for each GarneTorFragment instance it injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GarneTorFragment> {

    }

}
