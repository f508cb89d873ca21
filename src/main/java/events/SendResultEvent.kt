package events

/** Posted on the EventBus when a send to the server ends; success false marks the send card with an error. */
data class SendResultEvent(val success: Boolean)
