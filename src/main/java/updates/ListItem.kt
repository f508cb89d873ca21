package updates

import com.fenmelor.pic.util.enums.UpdateStatusEnum

/** One group of data still to send (orders, photos, surveys, calls, receipts) and its count. */
class ListItem(val groupName: String, val status: UpdateStatusEnum, val count: Int)
