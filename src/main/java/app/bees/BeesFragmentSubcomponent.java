/*
 * Declares the Dagger Android injector for BeesFragment, and the factory that creates one for a
 * given fragment instance.
 */
package app.bees;

import com.fenmelor.pic.bees.BeesFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link BeesFragment}.
 */
public interface BeesFragmentSubcomponent extends AndroidInjector<BeesFragment> {

    interface Factory extends AndroidInjector.Factory<BeesFragment> { }
}
