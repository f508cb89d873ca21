package sendstatus

import com.fenmelor.pic.util.enums.UpdateStatusEnum

/** One group of the send summary: its name (an UpdateGroupsEnum groupName), state and item count. */
data class GroupSummary(
    val groupName: String,
    val status: UpdateStatusEnum,
    val count: Int
)
