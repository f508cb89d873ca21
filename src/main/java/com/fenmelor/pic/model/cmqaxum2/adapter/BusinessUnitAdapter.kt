package com.fenmelor.pic.model.cmqaxum2.adapter

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductVolumenAdapter
import java.io.Serializable

/** A business unit with its product groups and their volumes (one volume tab each). */
data class BusinessUnitAdapter(
    val businessUnitID: Long,
    val name: String,
    val groups: List<GroupProductVolumenAdapter>
) : Serializable
