/*
 * Copies a ViewModelProvider.Factory into the viewModelFactory field of a RewardsCurrentFragment.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

public final class DFragmentInjector {
    public static void setViewModelFactory(RewardsCurrentFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
