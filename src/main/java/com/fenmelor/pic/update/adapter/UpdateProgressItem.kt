/*
 * Holds one progress entry's text, a status defaulting to INCOMPLETE, and an optional error
 * description.
 */
package com.fenmelor.pic.update.adapter

import com.fenmelor.pic.util.enums.UpdateStatusEnum
import java.io.Serializable

data class UpdateProgressItem(
    val text: String,
    var status: UpdateStatusEnum = UpdateStatusEnum.INCOMPLETE,
    val errorDescription: String? = ""
) : Serializable
