/*
 * Dagger Android injector and factory interfaces for RewardsFragment, declaring nothing beyond
 * AndroidInjector and its Factory.
 */
package app.di;

import com.fenmelor.pic.rewards.RewardsFragment;

import dagger.android.AndroidInjector;

public interface RewardsFragmentSubcomponent extends AndroidInjector<RewardsFragment> {
    interface Builder extends AndroidInjector.Factory<RewardsFragment> {

    }
}
