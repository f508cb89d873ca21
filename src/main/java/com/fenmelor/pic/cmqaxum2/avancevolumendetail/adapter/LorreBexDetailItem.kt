package com.fenmelor.pic.cmqaxum2.avancevolumendetail.adapter

import java.io.Serializable

/** One volume source of a product group and its share of the group's volume, in percent. */
data class LorreBexDetailItem(val name: String, val percent: Float) : Serializable
