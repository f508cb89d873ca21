/*
 * Mutable holder for an optional mensaje and two counters, avance and tot, both defaulting to
 * zero.
 */
package com.fenmelor.pic.domain

data class AvanceSendData (var mensaje: String? = null, var avance: Int = 0, var tot: Int = 0){
}
