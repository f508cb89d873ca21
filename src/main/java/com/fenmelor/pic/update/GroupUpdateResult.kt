/*
 * Pairs an UpdateGroupsEnum item with its UpdateStatusEnum status; data-class equality compares
 * both.
 */
package com.fenmelor.pic.update

import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum

data class GroupUpdateResult(
    val item: UpdateGroupsEnum,
    val status: UpdateStatusEnum
)
