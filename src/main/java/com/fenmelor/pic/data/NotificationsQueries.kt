/*
 * Reads notificationId from the Notification row with the highest id.
 */
package com.fenmelor.pic.data

import com.fenmelor.pic.model.Notification
import com.fenmelor.pic.util.BaseQueries

class NotificationsQueries : BaseQueries<Notification>() {
    companion object {
        private const val ID_COLUMN = "id"
        private const val NOTIFICATION_ID_COLUMN = "notificationId"
        private const val DESCENDANT = "DESC"
        private const val LIMIT = 1
    }

    fun getLastNotificationId(): Int? {
        // Selects only id and notificationId, orders by id descending and limits the result to one
        // row.
        val notification: Notification? = getColumns("$ID_COLUMN,$NOTIFICATION_ID_COLUMN" )
            .orderBy("$ID_COLUMN $DESCENDANT")
            .limit(LIMIT)
            .executeSingle()

        // Null whenever no Notification comes back.
        return notification?.notificationId
    }
}
