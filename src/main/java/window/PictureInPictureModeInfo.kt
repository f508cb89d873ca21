package window

import android.content.res.Configuration

/**
 * Holds the picture-in-picture mode state and, when given, the new [Configuration].
 */
class PictureInPictureModeInfo {

    /** `true` if in picture-in-picture mode.  */
    val isInPictureInPictureMode: Boolean

    /**
     * The [Configuration] given with the mode change, or `null` if none was given.
     */
    var configuration: Configuration? = null
        /**
         * The private setter fixes this at construction. It is non-null only when the instance is
         * built with newConfig.
         */
        private set

    /** Constructs an instance of [PictureInPictureModeInfo].  */
    constructor(isInPictureInPictureMode: Boolean) {
        this.isInPictureInPictureMode = isInPictureInPictureMode
    }

    /**
     * Constructs an instance of [PictureInPictureModeInfo] with the given [Configuration].
     */
    constructor(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        this.isInPictureInPictureMode = isInPictureInPictureMode
        configuration = newConfig
    }
}
