package app.motive.adapter

import com.fenmelor.pic.model.Cliente

/**
 * Wraps the no update reason (a single motive code) with an optional [Cliente].
 */
data class MotiveNotUpdate(
    val motive: Int,
    /**
     * Optional account for which the motive applies.
     */
    val client: Cliente? = null
)
