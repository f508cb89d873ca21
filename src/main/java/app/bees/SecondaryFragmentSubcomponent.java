package app.bees;

import app.bees.ui.BeesFragment2;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for BeesFragment2, created through the nested Factory.
 */
public interface SecondaryFragmentSubcomponent extends AndroidInjector<BeesFragment2> {

    interface Factory extends AndroidInjector.Factory<BeesFragment2> {
    }
}
