package window

import android.content.res.Configuration

/**
 * Holds the multi-window mode state and, when given, the new [Configuration].
 */
class MultiWindowModeInfo {

    /** `true` if in multi-window mode. */
    val isInMultiWindowMode: Boolean

    /**
     * The [Configuration] given with the mode change, or `null` if none was given.
     */
    var configuration: Configuration? = null
        /**
         * Set only by the two-argument constructor. The one-argument form leaves it null, and it
         * cannot change afterwards.
         */
        private set

    /** Constructs an instance of [MultiWindowModeInfo]. */
    constructor(isInMultiWindowMode: Boolean) {
        this.isInMultiWindowMode = isInMultiWindowMode
    }

    /**
     * Constructs an instance of [MultiWindowModeInfo] with the given [Configuration].
     */
    constructor(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        this.isInMultiWindowMode = isInMultiWindowMode
        configuration = newConfig
    }
}
