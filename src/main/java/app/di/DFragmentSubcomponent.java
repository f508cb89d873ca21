/*
 * Dagger Android injector and factory interfaces for RewardsCurrentFragment, with no members of
 * their own.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface DFragmentSubcomponent extends AndroidInjector<RewardsCurrentFragment> {
    interface Builder extends AndroidInjector.Factory<RewardsCurrentFragment> {

    }
}
