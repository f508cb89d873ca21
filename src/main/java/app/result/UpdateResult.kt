package app.result

/** Outcome of a download step: status 1 = done, 0 = failed or cancelled, with its message. */
data class UpdateResult(val status: Int = 0, val message: String = "") {
    val code: Int get() = status
}
