/*
 * Copies a ViewModelProvider.Factory into the viewModelFactory field of a
 * ProfilePdvNegociacionesSelectorFragment, the same way the other fragment injectors do.
 */
package app.zenterex.injection;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.pic.zenteRex.negociaciones_selector.ProfilePdvNegociacionesSelectorFragment;

public final class NegociacionesSelectorInjector {
    public static void setViewModelFactory(ProfilePdvNegociacionesSelectorFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.  viewModelFactory = viewModelFactory;
    }

}
