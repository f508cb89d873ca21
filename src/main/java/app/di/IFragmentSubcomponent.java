/*
 * Dagger Android injector and factory interfaces for RewardsHistoricFragment, with no members of
 * their own.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface IFragmentSubcomponent extends AndroidInjector<RewardsHistoricFragment> {
    interface Builder extends AndroidInjector.Factory<RewardsHistoricFragment> {
    }
}
