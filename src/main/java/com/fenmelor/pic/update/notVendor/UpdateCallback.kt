/*
 * Receives update notifications: a status change for a given update group, and progress state
 * updates.
 */
package com.fenmelor.pic.update.notVendor

import com.fenmelor.pic.update.UpdateFragment.AvanceState
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum

interface UpdateCallback {
    fun onStatusChanged(status: UpdateStatusEnum, group: UpdateGroupsEnum)
    fun onProgress(avance: AvanceState)
}
