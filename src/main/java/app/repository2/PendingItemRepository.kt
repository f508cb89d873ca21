/*
 * Suspending store of pending remote-message items and their ids. The lookup by id and
 * getPendingIds may return null or lists holding null entries.
 */
package app.repository2

import notifications.model.RemoteMessageModel

interface PendingItemRepository {
    suspend fun getPendingItems(): MutableList<RemoteMessageModel>
    suspend fun getPendingItemsFromId(idItem: Int): MutableList<RemoteMessageModel?>?
    suspend fun isPendingItemNew(pendingItemId: Int?): Boolean
    suspend fun getPendingIds(): MutableList<Int?>?
    suspend fun savePendingItems(pendingItemsList: MutableList<RemoteMessageModel>)
    suspend fun savePendingItem(idItem: Int)
}
