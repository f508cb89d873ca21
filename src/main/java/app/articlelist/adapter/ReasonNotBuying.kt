package app.articlelist.adapter

/** A reason for not buying, as the server lists it: its text and its code. */
data class ReasonNotBuying(val reason: String, val code: String)
