/*
 * Sets the given ViewModelProvider.Factory on a BeesFragment by writing its viewModelFactory field
 * directly, with no null check.
 */
package app.bees;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.pic.bees.BeesFragment;

public final class BeesFragmentMembersInjector {
    public static void injectViewModelFactory(BeesFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
