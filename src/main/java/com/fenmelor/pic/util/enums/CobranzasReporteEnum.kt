package com.fenmelor.pic.util.enums

/** Tabs of the collections report, in page order: receipt list and summary chart. */
enum class CobranzasReporteEnum { RECIBOS, RESUMEN }
