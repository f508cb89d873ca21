/*
 * Outcome of a restore: success flag plus the message to show.
 */
package app.backup

data class RestoreManagerDataResult(
    val success: Boolean,
    val message: String
)
