package window

import androidx.core.util.Consumer

/** Supports picture-in-picture mode changed listeners.  */
interface PictureInPictureModeHost {

    /**
     * Add a new picture-in-picture mode changed listener.
     *
     * @param listener the new picture-in-picture mode changed listener
     */
    fun addOnPictureInPictureModeChangedListener(
        listener: Consumer<PictureInPictureModeInfo>
    )

    /**
     * Remove an existing picture-in-picture mode changed listener.
     *
     * @param listener the existing picture-in-picture mode changed listener
     */
    fun removeOnPictureInPictureModeChangedListener(
        listener: Consumer<PictureInPictureModeInfo>
    )
}
