/*
 * Immutable detail-row value whose data class gives field-wise equals, hashCode and copy.
 */
package com.fenmelor.pic.cmqaxum2.avancefocos.adapter

/**
 * Serializing an instance fails unless the list passed as subItems is itself serializable.
 */
data class FocoDetailItemAdapter(
    val id: Long,
    val name: String,
    val clientCode: String,
    val address: String,
    val status: Int,
    val subItems: List<String>
) : java.io.Serializable
