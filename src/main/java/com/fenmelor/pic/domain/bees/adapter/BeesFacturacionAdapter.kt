package com.fenmelor.pic.domain.bees.adapter

/** Share of the invoicing through BEES and through the other sources. */
class BeesFacturacionAdapter(val beesPercent: Double, val otherSourcesPercent: Double)
