/*
 * Pairs a volume amount with lastDate, a date held as a Long.
 */
package app.volume.model

data class GeneralVolume(val volume: Double, val lastDate: Long)
