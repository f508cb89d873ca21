package com.fenmelor.pic.model.cmqaxum2.adapter

import java.io.Serializable

/** A volume source (channel) and its share of the volume, in percent. */
data class NordeToSourcesAdapter(
    val name: String,
    val percent: Float
) : Serializable
