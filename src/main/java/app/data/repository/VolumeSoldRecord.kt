package app.data.repository

/** Volume sold of one article to a client: article code, its description and the volume (hl). */
data class VolumeSoldRecord(
    val code: String,
    val description: String,
    val volume: Double,
)
