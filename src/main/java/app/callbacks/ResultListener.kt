/*
 * Callback contract that reports either completion or a failure with a message.
 */
package app.callbacks

interface ResultListener {
    fun onComplete()
    fun onFailure(message: String)
}
