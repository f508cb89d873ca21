/*
 * Dagger Android injector for RateMyAppDialogFragment, with a factory interface that adds no
 * members.
 */
package com.fenmelor.encuestas.ratemyapp;

import dagger.android.AndroidInjector;

public interface RateMyAppDialogFragmentSubcomponent extends AndroidInjector<RateMyAppDialogFragment> {
    interface Factory extends AndroidInjector.Factory<RateMyAppDialogFragment> {}
}
