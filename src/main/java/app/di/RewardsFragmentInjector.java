/*
 * Copies a ViewModelProvider.Factory into the viewModelFactory field of a RewardsFragment from the
 * rewards package.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.pic.rewards.RewardsFragment;

public final class RewardsFragmentInjector {
    public static void setViewModelFactory(RewardsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
