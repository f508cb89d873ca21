package app.event

/** Posted on EventBus after an automatic send: true when everything was sent. */
class NetworkStateEvent(val isConnected: Boolean)
