/*
 * Connects locally stored notification ids with a remote service that returns notifications the
 * device missed. getPendingItems takes the last stored id from the DAO, and getPendingItemsFromId
 * takes a caller-supplied id. Both go through one private helper that maps a successful response
 * and yields null otherwise. savePendingItems and savePendingItem write ids back, each in its own
 * database transaction, and isPendingItemNew checks an id against local storage. Errors from
 * saving and from an unsuccessful response are logged rather than thrown.
 */
package com.fenmelor.pic.data.repositories

import app.dao.NotificationRepository
import app.repository2.PendingItemRepository
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.services.NotiserviceLostNotificationsService
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import javax.inject.Singleton
import notification.mapping.LostNotificationsMapper
import notifications.model.RemoteMessageModel

@Singleton
class NotificationsRepository @Inject constructor(
    private val notificationsDAO : NotificationRepository,
    private val notiserviceLostNotificationsService: NotiserviceLostNotificationsService,
    private val lostNotificationsMapper: LostNotificationsMapper
): PendingItemRepository {

    companion object {
        private const val TAG = "NOTIFICATIONS_REPOSITORY"
    }

    /**
     * Collects each stored notification's notificationId in the order the DAO returns them,
     * keeping duplicates and nulls. With no stored notifications the result is an empty list, not
     * null.
     */
    override suspend fun getPendingIds(): MutableList<Int?>? {
        val notifications = notificationsDAO.getAllNotifications()
        val notificationsIds: MutableList<Int?> = mutableListOf()
        notifications.forEach{
            notificationsIds.add(it.notificationId)
        }
        return notificationsIds
    }

    override suspend fun getPendingItems(): MutableList<RemoteMessageModel> {
        val notification = notificationsDAO.getLastNotificationId2()
        // With no stored last notification id, the service is not called and the list is empty.
        notification?.let {
            // A failed request makes the helper return null, which becomes an empty list here, so
            // callers cannot tell a failure from having no lost notifications.
            return getLostNotificationsFromNotiserviceWithAnId(it)?.toMutableList() ?: mutableListOf()
        }
        return mutableListOf()
    }

    override suspend fun getPendingItemsFromId(idItem: Int): MutableList<RemoteMessageModel?>? {
        // Unlike getPendingItems, this passes null through when the request is unsuccessful.
        return getLostNotificationsFromNotiserviceWithAnId(idItem)?.toMutableList()
    }

    override suspend fun savePendingItems(pendingItemsList: MutableList<RemoteMessageModel>) {
        AppLogger.instance.logVerbose(TAG, "Start saving lost notifications in DB")
        pendingItemsList.forEach {
            // Items with a null id are skipped. Each other id is recorded locally through
            // savePendingItem, which adds it as a stored notification.
            it.id?.let { idPendingItem ->
                savePendingItem(idPendingItem)
            }
        }
    }

    override suspend fun savePendingItem(idItem: Int) {
        // An exception from addNotification is logged and dropped, so savePendingItems goes on to
        // the next id. The finally block ends the transaction on every path. If
        // setTransactionSuccessful did not run, that end discards the write.
        try {
            //Beginning the saving transaction inside the DB
            ActiveAndroid.beginTransaction()
            notificationsDAO.addNotification(idItem)
            ActiveAndroid.setTransactionSuccessful()
            val confirm = String.format("Notification with ID: %1s, saved successfully", idItem.toString())
            AppLogger.instance.logVerbose(TAG, confirm)
        } catch (e: Exception) {
            val errDb = String.format("Error while saving notification in DB. Error: %1s", e.message)
            AppLogger.instance.logDebug(TAG, errDb)
        } finally {
            // End the transaction.
            ActiveAndroid.endTransaction()
        }
    }

    override suspend fun isPendingItemNew(pendingItemId: Int?): Boolean {
        val isNotificationAffected: Boolean
        // An item counts as new when its id is absent from local notifications; a null id
        // always yields false.
        isNotificationAffected = pendingItemId?.let {
            !notificationsDAO.hasNotification(it)
        } ?: false
        return isNotificationAffected
    }

    /**
     * Requests lost notifications starting from massId. On a 2xx response, the size of the body's
     * results is logged (null if the body or its list is absent), and the body goes to the mapper,
     * whose output is returned as is. Any other status logs the message and code and returns null.
     */
    private suspend fun getLostNotificationsFromNotiserviceWithAnId(massId: Int): List<RemoteMessageModel>? {
        val pendingNotificationsResponse =
            notiserviceLostNotificationsService.getLostNotifications(massId)
        if (pendingNotificationsResponse.isSuccessful) {
            val results = pendingNotificationsResponse.body()
            val notificationsCount = results?.results?.size
            val successMsg = String.format(
                "Lost notifications retrieved successfully. Size of notifications list: %1s",
                notificationsCount
            )
            AppLogger.instance.logVerbose(TAG, successMsg)
            return lostNotificationsMapper.mapNotifications(
                pendingNotificationsResponse.body()
            )
        } else {
            val errMsg = String.format(
                "Error while getting lost notifications. Message: %1s, Code: %2s",
                pendingNotificationsResponse.message(), pendingNotificationsResponse.code()
            )
            AppLogger.instance.logDebug(TAG, errMsg)
        }
        return null
    }

}
