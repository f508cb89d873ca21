package com.fenmelor.pic.cmqaxum2.avance.adapter

/**
 * Summary of the progress screens: volume (real and target, groups completed of groups with a
 * target), coverage (real and target, targets achieved of targets), the last order time of the
 * day, whether every coverage is manual, and the number of active focuses.
 */
data class AvanceGeneralAdapter(
    val currentVolumen: Double,
    val totalVolumen: Double,
    val currentRutasVolumen: Int,
    val totalRutasVolumen: Int,
    val currentCobertura: Int,
    val totalCobertura: Int,
    val currentRutasCobertura: Int,
    val totalRutasCobertura: Int,
    val lastDate: Long,
    val coberturasManual: Boolean,
    val focosActivos: Int
)
