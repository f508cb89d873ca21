package app.lifecycle;

import androidx.lifecycle.d1_2;

public final class LifecycleBinder {
    /**
     * Writes the factory straight into the target's field. A null factory is stored as is.
     */
    public static void bindCallback(AvanceCoberturaFragment2 target, d1_2.c_2 viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
