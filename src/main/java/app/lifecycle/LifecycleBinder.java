/*
 * Writes the given ViewModelProvider.Factory into the fragment's viewModelFactory field, replacing
 * any earlier value, with no null check.
 */
package app.lifecycle;

import androidx.lifecycle.ViewModelProvider;

public final class LifecycleBinder {
    public static void bindCallback(AvanceCoberturaFragment2 target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
