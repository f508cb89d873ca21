/*
 * Either Empty or a VolumeResult with an oldData flag and a volume list. That list may be null,
 * which is distinct from an empty list.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductVolumenAdapter

sealed class VolumeState {
    data class VolumeResult(
        val volumen: List<GroupProductVolumenAdapter>?,
        val oldData: Boolean
    ) : VolumeState() {
        override fun toString(): String {
            return "GetVolumenResult(volumen=$volumen, oldData=$oldData)"
        }
    }

    object Empty : VolumeState()
}
