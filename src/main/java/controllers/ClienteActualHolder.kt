package controllers

/** Holder of the current client bound by AppModule.provideSessionController; nothing reads it yet. */
class ClienteActualHolder
