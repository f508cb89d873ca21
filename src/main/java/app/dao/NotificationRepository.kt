/*
 * Wraps NotificationsQueries to list notifications, read the last id, record a new id and test
 * whether an id is already stored.
 */
package app.dao

import com.fenmelor.pic.data.NotificationsQueries
import com.fenmelor.pic.model.Notification

class NotificationRepository {

    fun queries(): NotificationsQueries {
        return NotificationsQueries()
    }

    fun getAllNotifications(): MutableList<Notification> {
        return queries().execute()
    }

    fun getLastNotificationId2(): Int? {
        return queries().getLastNotificationId()
    }

    fun addNotification(id: Int) {
        Notification(id).save()
    }

    /**
     * Loads every notification and scans them in order, returning on the first matching
     * notificationId.
     */
    fun hasNotification(notificationId: Int): Boolean {
        queries().execute().forEach {
            if(it.notificationId == notificationId) {
                return true
            }
        }

        return false
    }
}
