/*
 * Dagger Android injector and factory interfaces for RewardsPointsFragment, declaring nothing
 * beyond AndroidInjector and its Factory.
 */
package app.di;

import com.fenmelor.pic.rewards.point.RewardsPointsFragment;

import dagger.android.AndroidInjector;

public interface RewardsPointsFragmentSubcomponent extends AndroidInjector<RewardsPointsFragment> {
    interface Builder extends AndroidInjector.Factory<RewardsPointsFragment> {

    }
}
