/*
 * Copies a ViewModelProvider.Factory into the viewModelFactory field of a RewardsHistoricFragment.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

public final class IFragmentInjector {
    public static void setViewModelFactory(RewardsHistoricFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
