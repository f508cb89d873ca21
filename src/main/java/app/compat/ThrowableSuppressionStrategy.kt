package app.compat

import app.exception.ThrowableHelper

/**
 * Adapter providing version-specific implementations of {@code Throwable} methods:
 * `addSuppressed` in API levels 19 and higher.
 */
open class ThrowableSuppressionStrategy : ThrowableHelper() {

    object SdkVersionHolder {
        @JvmField
        val sdkInt = try {
            // Read by reflection so this class still loads where android.os.Build is absent, such
            // as a plain JVM.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }.let {
            // Zero, negative or unreadable values count as unknown (null).
            if (it != null && it > 0) it else null
        }

    }

    /**
     * Returns {@code true} if the SDK version is unknown or at least the parameter.
     */
    private fun isSdkAtLeast(sdk: Int): Boolean {
        // An unknown SDK counts as new enough, so such runs always call addSuppressed directly.
        return SdkVersionHolder.sdkInt == null ||  SdkVersionHolder.sdkInt!! >= sdk
    }

    /**
     * Adds an exception to the suppressed exceptions of another exception,
     * if supported by the SDK.
     */
    override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedSafely(cause, exception)
        }
    }
}
