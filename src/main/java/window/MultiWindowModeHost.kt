package window

import androidx.core.util.Consumer

/** Supports multi-window mode changed listeners. */
interface MultiWindowModeHost {

    /**
     * Add a new multi-window mode changed listener.
     *
     * @param listener the new multi-window mode changed listener
     */
    fun addOnMultiWindowModeChangedListener(
        listener: Consumer<MultiWindowModeInfo>
    )

    /**
     * Remove an existing multi-window mode changed listener.
     *
     * @param listener the existing multi-window mode changed listener
     */
    fun removeOnMultiWindowModeChangedListener(
        listener: Consumer<MultiWindowModeInfo>
    )
}
